/*
 * Caches the editing copy of a Space in a zip stream. A single EObjectMarshaller for Space both
 * writes it in marshall and reads it in getValue, so the two sides agree on the format.
 */
package com.galranex.cache;

import com.obvefen.security.Subject;
import com.galranex.forms.space.Space;
import com.galranex.forms.storage.cache.impl.EObjectMarshaller;
import com.galranex.forms.storage.cache.impl.ValueHolderImpl;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;

import java.io.IOException;
import java.util.zip.ZipOutputStream;

/**
 * Caches the editing copy of a space as a zip archive of its binary form.
 */
public class SpaceHolder
  extends ValueHolderImpl<Space, SpaceHolder>
{
  public SpaceHolder()
  {
  }

  public SpaceHolder(Space editing, Subject subject, Tenant t, User owner)
  {
    super(editing, null, subject, t, owner);
  }

  /**
   * The user is the owner of the space; the copy is read without it.
   */
  public Space getValue(User user)
  {
    // The user argument is not used; a new marshaller is built on each call.
    return readValue(new EObjectMarshaller<Space, SpaceHolder>(Space.class));
  }

  public void marshall(SpaceHolder holder, Space space, ZipOutputStream os) throws IOException {
    new EObjectMarshaller<Space, SpaceHolder>(Space.class).marshall(holder, space, os);
  }
}
