/*
 * Declares one boolean check per template attribute, plus a validate for the whole object. Content
 * has two overloads, one for a JDBC Blob and one for a byte array. Tags, categories and features
 * each accept a typed List<String> or a raw EList, so a caller can pass either form. Rating takes
 * a byte, the counts and priority take ints, and the create date takes a java.util.Date.
 */
package com.galranex.forms.template.instance.validation;

import java.sql.Blob;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface TemplateValidator
{
    boolean validate();

    boolean validateId(String value);
    boolean validateName(String value);
    boolean validateDescription(String value);
    boolean validateContent(Blob value);
    boolean validateContent(byte[] value);
    boolean validateRating(byte value);
    boolean validateCreator(String value);
    boolean validateDownloadCount(int value);
    boolean validateTryCount(int value);
    boolean validateCreateDate(Date value);
    boolean validateCreatorName(String value);
    boolean validateCreatorURL(String value);
    boolean validateCreatorEmail(String value);
    boolean validateTags(List<String> value);
    boolean validateCategories(List<String> value);
    boolean validateFeatures(List<String> value);
    boolean validateTags(EList value);
    boolean validateCategories(EList value);
    boolean validateFeatures(EList value);
    boolean validateTenantId(String value);
    boolean validatePriority(int value);
    boolean validateInstallCount(int value);
}
