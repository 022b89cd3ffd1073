package com.galranex.forms.rule.dsl;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class Directives
{
	private Set<String> members;

	public void addMember(final String name)
	{
		if (members == null)
		{
			members = new HashSet<>();
		}

		members.add(name);
	}

	public CharSequence comment()
	{
		if (members == null)
		{
			return "";
		}

		// Names join in HashSet order, which is unspecified, and each appears once; with nothing
		// added, the result is empty.
		return members.stream().collect(Collectors.joining(", ", "/*members ", " */\n"));
	}
}
