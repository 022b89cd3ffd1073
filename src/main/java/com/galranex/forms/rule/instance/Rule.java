/*
 * Marker interface that makes a rule a core Instance and adds no members.
 */
package com.galranex.forms.rule.instance;

import com.galranex.forms.core.Instance;

public interface Rule extends Instance {

}
