package com.jalvebex.mall.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型实例化：按下标创建父类的类型参数
 */
public class TUtil {

    /**
     * Null when the superclass is used raw (no type arguments) or the type cannot be created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            Class<T> clazz = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[i];
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }
}
