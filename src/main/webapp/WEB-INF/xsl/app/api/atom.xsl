<?xml version="1.0" encoding="UTF-8"?>
<!--
  Shared writer of the Atom API views. A view imports this file and sets $feed-title. With an
  entry (request attribute "entry") it writes that <entry>, else a <feed> of the "feed" list with
  its totalResults, self link and owner. Each entry carries its id as its entry route takes it,
  title, summary, updated, links and the fields its resource's PUT or POST reads.
-->
<xsl:stylesheet version="2.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns="http://www.w3.org/2005/Atom" xmlns:xs="http://www.w3.org/2001/XMLSchema"
    xmlns:os="http://a9.com/-/spec/opensearch/1.1/" xmlns:of="http://schemas.obvefen.com/fdata/2008"
    xmlns:a="urn:obvefen:atom" xmlns:fs="java:com.galranex.forms.service.FormsServiceUtil"
    exclude-result-prefixes="xs a fs">
  <xsl:output method="xml" version="1.0" encoding="utf-8" indent="yes" media-type="application/atom+xml"/>

  <!-- The request attributes the Atom resources set. -->
  <xsl:param name="feed" select="()"/>
  <xsl:param name="entry" select="()"/>
  <xsl:param name="entryId" select="()"/>
  <xsl:param name="totalResults" select="()"/>
  <xsl:param name="query" select="()"/>
  <xsl:param name="owner" select="()"/>
  <xsl:param name="ownerId" select="()"/>
  <xsl:param name="categories" select="()"/>
  <xsl:param name="self" select="''"/>
  <xsl:param name="resource" select="()"/>
  <xsl:param name="editable" select="()"/>
  <xsl:param name="taskUrl" select="()"/>

  <!-- Set by each view. -->
  <xsl:variable name="feed-title" select="'Feed'"/>
  <!-- The entry route where the class of the object does not tell it (tasks). -->
  <xsl:variable name="entry-route" select="''"/>
  <xsl:variable name="kind-scheme" select="'http://schemas.obvefen.com/fdata/2008#kind'"/>
  <!-- e.g. /obvefen/web/tn/d/api -->
  <xsl:variable name="api" select="concat(substring-before(concat($self, '?'), '/api/'), '/api')"/>
  <xsl:variable name="owner-item" select="a:item($owner)"/>

  <!-- An EObject attribute is a document, an item of a list an element: the element. -->
  <xsl:function name="a:item" as="element()*">
    <xsl:param name="o"/>
    <xsl:sequence select="for $x in $o return if ($x instance of document-node()) then $x/* else $x"/>
  </xsl:function>

  <xsl:function name="a:is" as="xs:boolean">
    <xsl:param name="o" as="element()"/>
    <xsl:param name="class" as="xs:string"/>
    <xsl:sequence select="tokenize($o/@eClass, ' ') = $class or local-name($o) = $class"/>
  </xsl:function>

  <!-- The id of an object as its entry route parses it. -->
  <xsl:function name="a:id" as="xs:string">
    <xsl:param name="o" as="element()"/>
    <xsl:sequence select="string(
      if (a:is($o, 'User')) then $o/@uuid
      else if (a:is($o, 'Application')) then fs:getApplicationId($o)
      else if (a:is($o, 'FormType') or a:is($o, 'FlowType')) then fs:getFormTypeId($o)
      else if (a:is($o, 'ControlType')) then fs:getControlTypeId($o)
      else if (a:is($o, 'DocumentType')) then fs:getDocumentTypeId($o)
      else if (a:is($o, 'SchemaWrapper')) then fs:getSchemaId($o)
      else if (a:is($o, 'ColorScheme')) then fs:getStyleId($o)
      else if (a:is($o, 'XSDElementDeclaration')) then fs:getXSDElemntDeclarationId($o)
      else if (a:is($o, 'Locale') or a:is($o, 'Form')) then (if (exists($owner-item)) then concat($o/@id, '!', a:id($owner-item)) else $entryId)
      else $o/@id)"/>
  </xsl:function>

  <xsl:function name="a:title" as="xs:string">
    <xsl:param name="o" as="element()"/>
    <xsl:sequence select="string(($o/@label, $o/@name, $o/schemaType/@name, $o/rootElementType/@name, $o/@description, $o/@id)[. != ''][1])"/>
  </xsl:function>

  <!-- The entry route of an object, under $api. -->
  <xsl:function name="a:route" as="xs:string">
    <xsl:param name="o" as="element()"/>
    <xsl:sequence select="
      if ($entry-route != '') then $entry-route
      else if (a:is($o, 'Tenant')) then 'tn'
      else if (a:is($o, 'User')) then 'user'
      else if (a:is($o, 'Application')) then 'app'
      else if (a:is($o, 'FormType') or a:is($o, 'FlowType')) then 'formtype'
      else if (a:is($o, 'ControlType')) then 'controltype'
      else if (a:is($o, 'DocumentType') or a:is($o, 'XSDElementDeclaration')) then 'doctype'
      else if (a:is($o, 'SchemaWrapper')) then 'schema'
      else if (a:is($o, 'ColorScheme')) then 'style'
      else if (a:is($o, 'Locale')) then 'locales'
      else if (a:is($o, 'Form')) then 'form'
      else if (a:is($o, 'ControlTemplate')) then 'control'
      else if (a:is($o, 'FormTemplate')) then 'formtypetemplate'
      else 'submission'"/>
  </xsl:function>

  <xsl:template match="/">
    <xsl:choose>
      <xsl:when test="exists($entry)">
        <xsl:apply-templates select="a:item($entry)" mode="a:entry"/>
      </xsl:when>
      <xsl:otherwise>
        <feed>
          <id><xsl:value-of select="$self"/></id>
          <title><xsl:value-of select="$feed-title"/></title>
          <updated><xsl:value-of select="current-dateTime()"/></updated>
          <os:totalResults><xsl:value-of select="$totalResults"/></os:totalResults>
          <link rel="self" href="{$self}"/>
          <xsl:for-each select="$owner-item">
            <of:owner id="{a:id(.)}" href="{$api}/{a:route(.)}/{a:id(.)}"><xsl:value-of select="a:title(.)"/></of:owner>
          </xsl:for-each>
          <xsl:if test="empty($owner-item) and exists($ownerId)">
            <of:owner id="{$ownerId}"/>
          </xsl:if>
          <xsl:apply-templates select="a:item($feed)" mode="a:entry"/>
        </feed>
      </xsl:otherwise>
    </xsl:choose>
  </xsl:template>

  <xsl:template match="*" mode="a:entry">
    <xsl:variable name="id" select="a:id(.)"/>
    <entry>
      <id><xsl:value-of select="$id"/></id>
      <title><xsl:value-of select="a:title(.)"/></title>
      <summary><xsl:value-of select="(@hint, @description, schemaType/@description)[1]"/></summary>
      <updated><xsl:value-of select="(for $d in (@updated, @submittedDate, @createDate, @created) return string(data($d)), string(current-dateTime()))[. != ''][1]"/></updated>
      <link rel="self" href="{$api}/{a:route(.)}/{$id}"/>
      <xsl:if test="not(string($editable) = 'false')">
        <link rel="edit" href="{$api}/{a:route(.)}/{$id}"/>
      </xsl:if>
      <xsl:if test="exists($taskUrl)">
        <link rel="alternate" type="text/html" href="{$taskUrl}"/>
      </xsl:if>
      <xsl:if test="a:is(., 'FormType') or a:is(., 'FlowType') or a:is(., 'Locale')">
        <category scheme="{$kind-scheme}" term="{if (a:is(., 'FlowType') or @kind = 'FLOW') then 'FLOW' else 'FORM'}"/>
      </xsl:if>
      <xsl:for-each select="tokenize(@categories, ' ')[. != '']">
        <category term="{.}"/>
      </xsl:for-each>
      <xsl:apply-templates select="." mode="a:fields"/>
    </entry>
  </xsl:template>

  <!-- The fields each resource reads, by the class of the object. -->
  <xsl:template match="*" mode="a:fields">
    <xsl:choose>
      <xsl:when test="a:is(., 'Tenant')">
        <of:apiEnabled value="{@apiEnabled}"/>
      </xsl:when>
      <xsl:when test="a:is(., 'User')">
        <of:user id="{@id}" uuid="{@uuid}" enabled="{@enabled}"/>
      </xsl:when>
      <xsl:when test="a:is(., 'FormType') or a:is(., 'FlowType')">
        <of:visibility value="{if (@public = 'true') then (if (@scope = 'Tenant') then 'publictenant' else 'public')
          else if (@privateScope = 'CUSTOM') then 'custom' else 'private'}"/>
        <of:deploystate value="{@deployState}"/>
        <of:readOnly value="{@readOnly}"/>
        <of:snapshot save="{@savePdf}"/>
        <of:style value="{(style/@colorScheme[. != ''], 'Inherit')[1]}"/>
        <of:extId value="{@extId}"/>
      </xsl:when>
      <xsl:when test="a:is(., 'SchemaWrapper')">
        <of:schema system="{@system}"/>
      </xsl:when>
      <xsl:when test="a:is(., 'ColorScheme')">
        <of:style owner="{@owner}"/>
      </xsl:when>
      <xsl:when test="a:is(., 'Template')">
        <of:template creator="{@creator}" tenantId="{@tenantId}"/>
      </xsl:when>
      <xsl:when test="a:is(., 'FormSubmission')">
        <of:submission formId="{@formId}" state="{@state}" submitterId="{@submitterId}" tenantId="{@tenantId}"/>
        <xsl:for-each select="documents">
          <link rel="enclosure" type="{@contentType}" title="{@name}" href="{$api}/document/{@id}/content"/>
        </xsl:for-each>
      </xsl:when>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
