/*
 * Answers GET and HEAD on the application root, with or without a trailing slash, by redirecting
 * to the login page.
 */
package com.galranex.forms.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Sends requests for the root of the application to the web container's login page.
 */
@Controller
public class RootController {

	@RequestMapping(path = {"", "/"}, method = {RequestMethod.GET, RequestMethod.HEAD})
	public String root() {
		return "redirect:/web/login";
	}
}
