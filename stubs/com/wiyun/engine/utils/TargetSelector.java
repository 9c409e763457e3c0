/* Stand-in for the game engine (com.wiyun.engine): calls a named method of a target by reflection. */
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final Object[] args;
	private final Method method;

	/** selector is "name(type,...)", for example "update(float)" or "onButtonClick(int)". */
	public TargetSelector(Object target, String selector, Object[] args) {
		this.target = target;
		this.args = args;
		String name = selector.substring(0, selector.indexOf('('));
		String list = selector.substring(selector.indexOf('(') + 1, selector.indexOf(')')).trim();
		String[] types = list.isEmpty() ? new String[0] : list.split(",");
		Class<?>[] params = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++) {
			params[i] = typeOf(types[i].trim());
		}
		method = find(target.getClass(), name, params);
		method.setAccessible(true);
	}

	private static Class<?> typeOf(String type) {
		switch (type) {
		case "int":
			return int.class;
		case "float":
			return float.class;
		default:
			throw new IllegalArgumentException("unknown type " + type);
		}
	}

	private static Method find(Class<?> type, String name, Class<?>[] params) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredMethod(name, params);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException("no method " + name + " in " + type.getName());
	}

	/** Calls the method with the selector's own arguments. */
	public Object invoke() {
		return invokeWith(args);
	}

	/** Calls the method with the frame's delta time in place of the first argument, as a schedule does. */
	public Object invoke(float delta) {
		Object[] a = args.clone();
		a[0] = delta;
		return invokeWith(a);
	}

	private Object invokeWith(Object[] a) {
		try {
			return method.invoke(target, a);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException) e.getCause();
			}
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
