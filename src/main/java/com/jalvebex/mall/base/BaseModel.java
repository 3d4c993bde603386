package com.jalvebex.mall.base;

/**
 * Model base for BaseActivity's second type argument.
 */
public class BaseModel {
}
