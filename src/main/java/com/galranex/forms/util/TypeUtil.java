/*
 * Helpers for types that may own a custom-types XML Schema, here flow and form types.
 * getCustomTypes and setCustomTypes dispatch on those two classes and ignore any other Type. clone
 * deep-copies a type together with its schema so that references into the schema land on the copy,
 * and removedUnusedCustomTypes prunes schema type definitions that nothing in a type refers to.
 */
package com.galranex.forms.util;

import com.galranex.forms.core.Type;
import com.galranex.forms.flow.type.FlowType;
import com.galranex.forms.form.type.FormType;

import java.util.Collection;
import java.util.ListIterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSchemaContent;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TypeUtil
{
  private final static Logger LOG = LoggerFactory.getLogger("com.obvefen.form.util.TypeUtil");

  private TypeUtil()
  {
  }
  
  /****
   * Removes only the unused custom types from the Custom Types XMLSchema.
   */
  public static void removedUnusedCustomTypes ( Type type, XSDSchema customTypes ) 
  {
    if ( customTypes != null )
    {
      boolean updated = false;
     
      // Removal goes through the ListIterator so the contents list can shrink while being walked;
      // definitions whose schema is a different one are kept.
      for( ListIterator<XSDSchemaContent> i = customTypes.getContents().listIterator(); i.hasNext(); )
      {
        XSDSchemaContent content = i.next();
        if ( content instanceof XSDTypeDefinition )
        {
          XSDTypeDefinition typeDef = (XSDTypeDefinition)content;
          
          if ( typeDef.getSchema() == customTypes )
          {
            // A definition counts as unused when the usage cross-referencer finds no reference to
            // it within type.
            Collection<EStructuralFeature.Setting> result = XSDUtil.UsageCrossReferencer.find(typeDef, type);
            
            if ( result == null || result.size() == 0 )
            {
              LOG.debug("Removing unused custom type {} from flowtype {} ...", typeDef, type);
              i.remove();
              updated = true;
              continue;
            }
          }
        }
      }
      
      if ( updated )
      {
        // The schema is updated once after all removals, and only if something was removed.
        customTypes.update(); 
      }
    }

    
  }

  public static <T extends Type> XSDSchema getCustomTypes ( T type )
  {
    if ( type instanceof FlowType )
      return ((FlowType)type).getCustomTypes();
    if ( type instanceof FormType )
     return ((FormType)type).getCustomTypes();
    
    return null;
  }
  
  public static <T extends Type> void setCustomTypes ( T type, XSDSchema customTypes )
  {
    if ( type instanceof FlowType )
         ((FlowType)type).setCustomTypes(customTypes);
    if ( type instanceof FormType )
      ((FormType)type).setCustomTypes(customTypes);
  }
  
  @SuppressWarnings("unchecked")
  public static <T extends Type> T clone ( T type )
  {
    EcoreUtil.Copier copier = new EcoreUtil.Copier();
    XSDSchema customTypes = getCustomTypes( type );
    XSDSchema clonedCustomTypes = null;
    if ( customTypes != null )
    {
      // The schema is cloned outside the copier; seeding the copier with each original-to-clone
      // pair of top-level contents makes copyReferences point the copied type at the cloned
      // definitions, relying on both lists having the same order.
      clonedCustomTypes = (XSDSchema)customTypes.cloneConcreteComponent(true, false);
      for ( int i = 0; i < customTypes.getContents().size(); i++ )
      {
        copier.put((EObject)customTypes.getContents().get(i),  (EObject)clonedCustomTypes.getContents().get(i) );
      }
    }
    
    T clonedType = (T) copier.copy(type);
    copier.copyReferences();
    // Installs the cloned schema on the copy, or null when the original had none.
    setCustomTypes( clonedType, clonedCustomTypes );
    return clonedType;
  }
  
  
}
