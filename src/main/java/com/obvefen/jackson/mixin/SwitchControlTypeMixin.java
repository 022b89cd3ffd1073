package com.obvefen.jackson.mixin;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.type.SwitchCaseType;

import java.util.List;

// use Jackson mixin to suppress getter from showing up.
public abstract class SwitchControlTypeMixin {

  /**
   * Keeps both the case types and the case instances out of JSON output.
   */
  @JsonIgnore 
  public abstract List<SwitchCaseType> getSwitchCaseTypes();

  @JsonIgnore
  public abstract List<SwitchCase> getSwitchCases();
}
