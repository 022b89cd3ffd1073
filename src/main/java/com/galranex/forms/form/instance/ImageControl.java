package com.galranex.forms.form.instance;

/**
 * An output control that shows an image.
 */
public interface ImageControl extends OutputControl {
}
