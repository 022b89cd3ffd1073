/*
 * Counts how many controls sharing a control's type come before it when walking from a root,
 * returning that count as its repeat index. countPreceding recurses through group children and
 * switch cases in order, and the shared finished flag stops all further counting once the target
 * is reached. RepeatIndexFinderOld computes a count with an EVisitor driven by ETraversor, and
 * getRepeatIndex asserts the two results agree when assertions are enabled.
 */
package com.galranex.forms.util;

import com.galranex.ecore.ETraversor;
import com.galranex.ecore.ETraversorStrategy;
import com.galranex.ecore.EVisitor;
import com.galranex.ecore.EVisitorContext;
import com.galranex.forms.core.Type;
import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.GroupControl;
import com.galranex.forms.form.instance.SwitchCase;
import com.galranex.forms.form.instance.SwitchControl;

import org.eclipse.emf.ecore.EObject;

public class RepeatIndexFinder {

  public static int getRepeatIndex(Control c, Form root) {
    return getRepeatIndex(c, root.getRootControl());
  }

  public static int getRepeatIndex(Control c, Control root) {

    RepeatIndexFinder finder = new RepeatIndexFinder();
    finder.countPreceding(c, root);
    assert (finder.index == RepeatIndexFinderOld.getRepeatIndex(c, root));
    return finder.index;
  }

  private int index;
  private boolean finished;

  private RepeatIndexFinder() {
  }

  public void countPreceding(Control c, Control current) {
    
    // After the target is found every pending call returns at once, so later siblings are not
    // counted; a null root or child adds nothing.
    if (finished || current == null)
      return;

    if (c == current) {
      finished = true;
      return;
    }

    // Types are compared by reference. A same-type control is counted and its children are not
    // searched; other groups and switches are entered. Example: a root group holding A1, B, A2
    // with target A2 of type A gives index 1.
    if (c.getType() == current.getType()) {
      index++;
    } else if (current instanceof GroupControl) {
      GroupControl gc = (GroupControl) current;
      for (Control child : gc.getControls()) {
        countPreceding(c, child);
      }
    } else if (current instanceof SwitchControl) {
      SwitchControl sw = (SwitchControl) current;
      // Each switch case is passed as a Control, so it is itself tested against the target and its
      // type before anything below it.
      for (SwitchCase child : sw.getSwitchCases()) {
        countPreceding(c, child);
      }
    }

  }

  // Meant for unit testing our impl
  public static class RepeatIndexFinderOld extends EVisitor<Control> {

    boolean finished = false;

    int index = 0;

    Control c;

    Type ct;

    public static int getRepeatIndex(Control c, EObject root) {

      RepeatIndexFinderOld rif = new RepeatIndexFinderOld();

      rif.ct = c.getType();
      rif.c = c;

      new ETraversor<Control>(rif, ETraversorStrategy.VISIT_CONTROL_STRATEGY).traverse(root, null);

      return rif.index;
    }

    public EObject visitIn(Control control, EVisitorContext<EObject> ctx) {

      if (finished)
        return null;

      if (c == control) {
        finished = true;
        return null;
      }

      if (ct == control.getType()) {
        index++;
      }

      return null;
    }
  }
}
