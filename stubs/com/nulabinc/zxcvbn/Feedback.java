/* Stand-in for zxcvbn's advice on a weak password: see Zxcvbn. */
package com.nulabinc.zxcvbn;

import java.util.List;

public class Feedback {

	private final List<String> suggestions;

	Feedback(List<String> suggestions) {
		this.suggestions = suggestions;
	}

	public List<String> getSuggestions() {
		return suggestions;
	}
}
