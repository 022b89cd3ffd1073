package com.galranex.forms.document.instance;

/**
 * <p/>
 * This class represents a Particle, a kind of Node
 */
public interface Particle extends Node {
}
