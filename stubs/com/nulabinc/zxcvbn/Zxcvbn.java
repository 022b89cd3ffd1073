/*
 * Stand-in for the zxcvbn password strength estimator (com.nulabinc:zxcvbn is not served by the
 * package registry). Only the members the project calls are here; the estimate is this project's
 * own: it counts the guesses an attacker needs, taking common passwords, repeats and keyboard or
 * alphabet sequences as cheap, and maps the order of magnitude to a score from 0 to 4.
 */
package com.nulabinc.zxcvbn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Zxcvbn {

	private static final List<String> COMMON = Arrays.asList("password", "123456", "12345678", "qwerty", "abc123",
			"111111", "letmein", "welcome", "monkey", "dragon", "iloveyou", "admin", "login", "master", "sunshine",
			"princess", "football", "baseball", "trustno1", "passw0rd", "secret", "shadow", "superman", "1234567890");

	private static final String[] SEQUENCES = { "abcdefghijklmnopqrstuvwxyz", "0123456789", "qwertyuiop", "asdfghjkl",
			"zxcvbnm" };

	public Strength measure(String password) {
		List<String> suggestions = new ArrayList<>();
		String lower = password.toLowerCase();
		double guesses;
		// Here only the whole lowercased password is looked up, in a list of 24 words. zxcvbn also
		// matches dictionary words, l33t spellings and dates inside a longer password and ranks
		// them by frequency lists.
		int rank = COMMON.indexOf(lower);
		if (rank >= 0) {
			guesses = rank + 1;
			suggestions.add("This is a very common password.");
		} else {
			double log10 = 0;
			int i = 0;
			boolean repeats = false, sequences = false;
			while (i < password.length()) {
				int run = run(lower, i, 0);
				int seq = Math.max(run(lower, i, 1), run(lower, i, -1));
				if (run >= 3) {
					log10 += Math.log10(charsetSize(password.charAt(i)) * run);
					i += run;
					repeats = true;
				} else if (seq >= 3) {
					log10 += Math.log10(26.0 * seq);
					i += seq;
					sequences = true;
				} else {
					log10 += Math.log10(charsetSize(password));
					i++;
				}
			}
			guesses = Math.pow(10, log10);
			if (repeats) {
				suggestions.add("Avoid repeated words and characters.");
			}
			if (sequences) {
				suggestions.add("Avoid sequences.");
			}
		}
		int score = guesses < 1e3 ? 0 : guesses < 1e6 ? 1 : guesses < 1e8 ? 2 : guesses < 1e10 ? 3 : 4;
		if (score < 3) {
			suggestions.add("Add another word or two. Uncommon words are better.");
		}
		return new Strength(score, new Feedback(score < 3 ? suggestions : new ArrayList<>()));
	}

	/** Length of the run at i whose characters step by step (0: repeats) in one row of SEQUENCES or repeat. */
	private static int run(String s, int i, int step) {
		int n = 1;
		while (i + n < s.length() && follows(s.charAt(i + n - 1), s.charAt(i + n), step)) {
			n++;
		}
		return n;
	}

	private static boolean follows(char a, char b, int step) {
		if (step == 0) {
			return a == b;
		}
		for (String row : SEQUENCES) {
			int p = row.indexOf(a);
			if (p >= 0 && row.indexOf(b) == p + step) {
				return true;
			}
		}
		return false;
	}

	private static int charsetSize(CharSequence s) {
		boolean lower = false, upper = false, digit = false, other = false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			lower |= Character.isLowerCase(c);
			upper |= Character.isUpperCase(c);
			digit |= Character.isDigit(c);
			other |= !Character.isLetterOrDigit(c);
		}
		return (lower ? 26 : 0) + (upper ? 26 : 0) + (digit ? 10 : 0) + (other ? 33 : 0);
	}

	private static int charsetSize(char c) {
		return charsetSize(String.valueOf(c));
	}
}
