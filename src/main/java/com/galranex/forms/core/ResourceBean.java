package com.galranex.forms.core;

/**
 * A resource that uses Spring beans: its @Autowired fields are injected once it is attached to its
 * container (see {@link Baselet#setContainer(ResourceContainer)}).
 */
public class ResourceBean extends Resource {
}
