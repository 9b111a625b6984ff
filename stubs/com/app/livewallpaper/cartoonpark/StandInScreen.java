/*
 * Replaces Gdx.gl, Gdx.graphics, Gdx.input and Gdx.app with dynamic proxies that answer from
 * install's arguments, one id counter and one stored processor.
 */
package com.app.livewallpaper.cartoonpark;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stand-in for the phone's screen and GPU, for the tests and the example only: a renderer and a
 * device are not rebuilt. Gdx.graphics answers a given size and frame time, Gdx.gl only hands out
 * ids and reports every shader compiled and linked, Gdx.input keeps its processor, and Gdx.app
 * says it runs on Android. Every other call does nothing and answers a typed zero.
 */
public final class StandInScreen
{
	private static int nextId = 1;
	private static InputProcessor processor;

	private StandInScreen()
	{
	}

	public static void install(final int width, final int height, final float deltaTime)
	{
		Gdx.gl = Gdx.gl20 = proxy(GL20.class, (name, args) -> {
			switch (name)
			{
				case "glCreateShader": case "glCreateProgram": case "glGenTexture": case "glGenBuffer":
					return nextId++;
				case "glGetShaderiv": case "glGetProgramiv":
					((IntBuffer) args[2]).put(0, 1);
					return null;
				case "glGetActiveUniform": case "glGetActiveAttrib":
					// Every active uniform and attribute gets this one name, whereas real OpenGL
					// reports each one's own name.
					return "u_stand_in";
				default:
					return null;
			}
		});
		Gdx.graphics = proxy(Graphics.class, (name, args) -> {
			switch (name)
			{
				case "getWidth": return width;
				case "getHeight": return height;
				case "getDeltaTime": return deltaTime;
				default: return null;
			}
		});
		Gdx.input = proxy(Input.class, (name, args) -> {
			if (name.equals("setInputProcessor"))
				processor = (InputProcessor) args[0];
			return name.equals("getInputProcessor") ? processor : null;
		});
		Gdx.app = proxy(Application.class, (name, args) -> name.equals("getType") ? Application.ApplicationType.Android : null);
	}

	private interface Answer
	{
		Object answer(String name, Object[] args);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, final Answer answer)
	{
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
			Object value = answer.answer(method.getName(), args);
			if (value != null || !method.getReturnType().isPrimitive())
				return value;
			Class<?> r = method.getReturnType();
			if (r == boolean.class) return false;
			if (r == float.class) return 0f;
			if (r == long.class) return 0L;
			if (r == double.class) return 0d;
			return r == void.class ? null : 0;
		});
	}
}
