/*
 * Turns any object into URL-encoded text and back using Java object serialization, logging the
 * text and the time each step takes in milliseconds. deSerialization undoes serialize step by step
 * in reverse order.
 */
package com.belrofen.step.lib;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 序列化和反序列化
 */
public class SerialUtils<T> {
	public String serialize(T instance) throws IOException {
		long startTime = System.currentTimeMillis();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(instance);
		// ISO-8859-1 maps each byte value 0 to 255 to one char, so the bytes survive the trip
		// through a String.
		String str = bos.toString("ISO-8859-1");
		// Chars above 127 become UTF-8 percent escapes, for example 0xAC becomes %C2%AC.
		str = URLEncoder.encode(str, "UTF-8");
		Log.d("serial", "serialize str =" + str);
		oos.close();
		bos.close();
		long endTime = System.currentTimeMillis();
		Log.d("serial", "序列化耗时为:" + (endTime - startTime));
		return str;
	}

	@SuppressWarnings("unchecked")
	public T deSerialization(String str) throws IOException,
			ClassNotFoundException {
		long startTime = System.currentTimeMillis();
		str = URLDecoder.decode(str, "UTF-8");
		// Re-encoding the decoded text as ISO-8859-1 gives back the exact serialized bytes.
		ByteArrayInputStream bis = new ByteArrayInputStream(str.getBytes(
				"ISO-8859-1"));
		ObjectInputStream ois = new ObjectInputStream(bis);
		// The cast is unchecked, so a mismatched type fails only where the caller uses the result.
		T serialObject = (T) ois.readObject();
		ois.close();
		bis.close();
		long endTime = System.currentTimeMillis();
		Log.d("serial", "反序列化耗时为:" + (endTime - startTime));
		return serialObject;
	}
}
