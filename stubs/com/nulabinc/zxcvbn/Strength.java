/* Stand-in for zxcvbn's result: see Zxcvbn. */
package com.nulabinc.zxcvbn;

public class Strength {

	private final int score;
	private final Feedback feedback;

	Strength(int score, Feedback feedback) {
		this.score = score;
		this.feedback = feedback;
	}

	public int getScore() {
		return score;
	}

	public Feedback getFeedback() {
		return feedback;
	}
}
