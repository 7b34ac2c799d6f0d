/*
 * Holds the text of one joke as a plain mutable bean with no checks.
 */
package com.dalribex.bean;

public class JokeBean {
	private String joke_context;

	public String getJoke_context() {
		return joke_context;
	}

	public void setJoke_context(String joke_context) {
		this.joke_context = joke_context;
	}
}
