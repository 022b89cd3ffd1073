package com.galranex.forms.core;

import org.springframework.context.ApplicationContext;

/**
 * A resource whose @Autowired fields are injected from the container's Spring context once it is
 * attached to the container.
 */
public class ResourceBean extends Resource {

	@Override
	public Baselet setContainer(ResourceContainer container) {
		super.setContainer(container);
		ApplicationContext context = container != null ? container.getApplicationContext() : null;
		if (context != null) {
			context.getAutowireCapableBeanFactory().autowireBean(this);
		}
		return this;
	}
}
