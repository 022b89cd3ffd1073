package com.galranex.forms.form.type;

/**
 * An output control for displaying video.
 */
public interface VideoControlType  extends OutputControlType {
}
