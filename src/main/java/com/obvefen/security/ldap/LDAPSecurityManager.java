/*
 * Backs users and roles with an LDAP directory through JNDI, for a read-only security manager that
 * authenticates by binding. The manager delegates lookups to LDAPSubjectInfoProvider. The provider
 * opens a fresh context per call with the configured service account (or EXTERNAL SASL over
 * StartTLS), searches the users and groups bases with filters built from the configuration, and
 * closes the context afterwards. Login first finds the user's DN as the service account, then
 * binds as that DN with the given password. Group membership comes either from a memberOf-style
 * attribute on the user or from groups whose member attribute holds the user's DN.
 */
package com.obvefen.security.ldap;

import com.obvefen.security.DefaultSecurityManager;
import com.obvefen.security.DefaultSubjectInfo;
import com.obvefen.security.Subject;
import com.obvefen.security.SubjectInfo;
import com.obvefen.security.SubjectInfoProvider;
import com.galranex.forms.user.LDAPConfiguration;
import com.galranex.forms.user.SecurityConfiguration;
import com.galranex.forms.user.TLSAuthType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;
import javax.naming.ldap.StartTlsRequest;
import javax.naming.ldap.StartTlsResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * Security manager reading users and groups (roles) from an LDAP directory through JNDI, and
 * authenticating users by binding as them.
 */
public class LDAPSecurityManager extends DefaultSecurityManager {

  private final LDAPConfiguration config;

  /**
   * The configuration must be an LDAPConfiguration; any other type fails here with a
   * ClassCastException.
   */
  public LDAPSecurityManager(SecurityConfiguration config) {
    this((LDAPConfiguration) config, new LDAPSubjectInfoProvider((LDAPConfiguration) config));
  }

  private LDAPSecurityManager(LDAPConfiguration config, LDAPSubjectInfoProvider provider) {
    super(provider, true);
    this.config = config;
  }

  public LDAPConfiguration getConfiguration() {
    return config;
  }

  @Override
  public boolean isContainerManaged() {
    return false;
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }

  /**
   * The new subject has no info, so it stays unauthenticated until login or loginAs succeeds.
   */
  @Override
  public Subject createSubject(String tenant, HttpServletRequest request) {
    return new LDAPSubject(tenant, this);
  }

  @Override
  protected Subject newSubject(String tenant, String subjectId, SubjectInfo info) {
    // Without info the subject stays unauthenticated, just as one from createSubject.
    LDAPSubject subject = new LDAPSubject(tenant, this);
    if (info != null) {
      subject.setInfo(info);
    }
    return subject;
  }

  @Override
  public boolean isExtAuthenticated(String tenant, HttpServletRequest request) {
    return false;
  }

  /**
   * Checks the password by binding to the directory as the user.
   *
   * @return Subject.SUCCESS, INVALID_USER_PASSWORD_ERROR for an unknown user or a wrong password,
   * LDAP_LOGIN_FAIL_ERROR when the directory cannot be reached.
   */
  int authenticate(String userId, String password) {
    // This step runs as the service account, so a failure here means the directory refused or
    // missed the search, not that the password was wrong.
    LDAPSubjectInfoProvider provider = (LDAPSubjectInfoProvider) getInfoProvider();
    String dn;
    try {
      dn = provider.findUserDN(userId);
    } catch (NamingException e) {
      LOGGER.warn("LDAP lookup of user " + userId + " failed", e);
      return Subject.LDAP_LOGIN_FAIL_ERROR;
    }
    // An empty password is refused before binding because a simple bind with a DN and no password
    // is an unauthenticated bind, which directories may accept as success.
    if (dn == null || password == null || password.length() == 0) {
      return Subject.INVALID_USER_PASSWORD_ERROR;
    }
    try {
      // The context is opened only to test the bind and is closed at once.
      provider.open(dn, password).close();
      return Subject.SUCCESS;
    } catch (javax.naming.AuthenticationException e) {
      return Subject.INVALID_USER_PASSWORD_ERROR;
    } catch (NamingException e) {
      LOGGER.warn("LDAP bind of user " + userId + " failed", e);
      return Subject.LDAP_LOGIN_FAIL_ERROR;
    }
  }

  /**
   * Users and groups of the directory.
   */
  static class LDAPSubjectInfoProvider implements SubjectInfoProvider {
    private final LDAPConfiguration cfg;

    LDAPSubjectInfoProvider(LDAPConfiguration cfg) {
      this.cfg = cfg;
    }

    /**
     * Opens a context bound as principal, or anonymously when principal is null. Without TLS the
     * credentials go into the initial environment, so the bind happens at connect time. With TLS
     * the connection opens first and StartTLS is negotiated; only then are the credentials or
     * EXTERNAL added and applied by reconnect, so the password is sent only after encryption is in
     * place.
     */
    DirContext open(String principal, String password) throws NamingException {
      Hashtable<String, String> env = new Hashtable<String, String>();
      env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
      env.put(Context.PROVIDER_URL, cfg.getUrl());
      // Referrals returned by the server are followed automatically.
      env.put(Context.REFERRAL, "follow");
      boolean tls = cfg.isSetTlsAuth();
      if (!tls && principal != null) {
        env.put(Context.SECURITY_AUTHENTICATION, "simple");
        env.put(Context.SECURITY_PRINCIPAL, principal);
        // A null password is sent as an empty one.
        env.put(Context.SECURITY_CREDENTIALS, password != null ? password : "");
      }
      LdapContext ctx = new InitialLdapContext(env, null);
      if (tls) {
        try {
          StartTlsResponse tlsResponse = (StartTlsResponse) ctx.extendedOperation(new StartTlsRequest());
          try {
            tlsResponse.negotiate();
          } catch (IOException e) {
            // The context is closed before the failure is reported so that the open connection is
            // not left behind.
            ctx.close();
            NamingException ne = new NamingException("Could not start TLS with " + cfg.getUrl());
            ne.setRootCause(e);
            throw ne;
          }
          if (principal != null) {
            ctx.addToEnvironment(Context.SECURITY_AUTHENTICATION, "simple");
            ctx.addToEnvironment(Context.SECURITY_PRINCIPAL, principal);
            ctx.addToEnvironment(Context.SECURITY_CREDENTIALS, password != null ? password : "");
          } else if (cfg.getTlsAuth() == TLSAuthType.EXTERNAL_SASL) {
            ctx.addToEnvironment(Context.SECURITY_AUTHENTICATION, "EXTERNAL");
          }
          // reconnect rebinds with the updated environment, which is what actually authenticates
          // on the TLS path.
          ctx.reconnect(null);
        } catch (NamingException e) {
          // Any directory error after the context was created closes it before the exception
          // propagates.
          ctx.close();
          throw e;
        }
      }
      return ctx;
    }

    /**
     * Opens a context as the configured service account. With EXTERNAL SASL or an empty username
     * the principal is null, which gives EXTERNAL authentication or an anonymous bind.
     */
    private DirContext open() throws NamingException {
      String user = cfg.getUsername();
      boolean external = cfg.isSetTlsAuth() && cfg.getTlsAuth() == TLSAuthType.EXTERNAL_SASL;
      return open(!external && user != null && user.length() > 0 ? user : null, cfg.getPassword());
    }

    /**
     * The configuration decides whether a search covers the whole subtree under the base or only
     * its direct children; only the named attributes are fetched.
     */
    private SearchControls controls(String... attributes) {
      SearchControls sc = new SearchControls();
      sc.setSearchScope(cfg.isSearchSubtree() ? SearchControls.SUBTREE_SCOPE : SearchControls.ONELEVEL_SCOPE);
      sc.setReturningAttributes(attributes);
      return sc;
    }

    /**
     * Combines the configured base filter with one attribute test. With base objectClass=person,
     * attr uid, value j and prefix true, the result is (&(objectClass=person)(uid=j*)). A blank
     * base becomes (objectClass=*), a base lacking parentheses gets them, and a null attr returns
     * the base filter alone.
     */
    private static String filter(String base, String attr, String value, boolean prefix) {
      String f = base != null && base.trim().length() > 0 ? base.trim() : "(objectClass=*)";
      if (!f.startsWith("(")) {
        f = "(" + f + ")";
      }
      if (attr == null) {
        return f;
      }
      return "(&" + f + "(" + attr + "=" + escape(value) + (prefix ? "*" : "") + "))";
    }

    /**
     * Escapes the characters that are special in LDAP search filters as a backslash and two hex
     * digits, so a value such as a*b matches literally as a\2ab instead of acting as a wildcard.
     */
    private static String escape(String value) {
      StringBuilder sb = new StringBuilder();
      for (char c : value.toCharArray()) {
        switch (c) {
          case '\\': sb.append("\\5c"); break;
          case '*': sb.append("\\2a"); break;
          case '(': sb.append("\\28"); break;
          case ')': sb.append("\\29"); break;
          case '\0': sb.append("\\00"); break;
          default: sb.append(c);
        }
      }
      return sb.toString();
    }

    /**
     * Only the first value of a multi-valued attribute is returned; a blank name or a missing
     * attribute gives null.
     */
    private static String value(Attributes attrs, String name) throws NamingException {
      if (name == null || name.length() == 0) {
        return null;
      }
      Attribute a = attrs.get(name);
      return a != null && a.get() != null ? a.get().toString() : null;
    }

    /**
     * Returns all values of the attribute in the order the directory gives them; the list is
     * empty, never null, when the name is blank or the attribute is absent.
     */
    private static List<String> values(Attributes attrs, String name) throws NamingException {
      List<String> list = new ArrayList<String>();
      Attribute a = name != null && name.length() > 0 ? attrs.get(name) : null;
      if (a != null) {
        NamingEnumeration<?> e = a.getAll();
        while (e.hasMore()) {
          list.add(e.next().toString());
        }
      }
      return list;
    }

    /**
     * Runs one search on its own context and collects the distinct non-null values of attr in the
     * order found.
     */
    private List<String> search(String base, String filter, String attr) throws NamingException {
      Set<String> result = new LinkedHashSet<String>();
      DirContext ctx = open();
      try {
        NamingEnumeration<SearchResult> e = ctx.search(base, filter, controls(attr));
        while (e.hasMore()) {
          String v = value(e.next().getAttributes(), attr);
          if (v != null) {
            result.add(v);
          }
        }
      } finally {
        ctx.close();
      }
      return new ArrayList<String>(result);
    }

    /**
     * Only the first match is used, so when several entries share an id the directory's result
     * order decides which one.
     */
    private SearchResult findUser(DirContext ctx, String id, String... attrs) throws NamingException {
      NamingEnumeration<SearchResult> e = ctx.search(cfg.getUsersBase(),
          filter(cfg.getAllUsersFilter(), cfg.getUserIdDisplayAttribute(), id, false), controls(attrs));
      return e.hasMore() ? e.next() : null;
    }

    /**
     * Gives the full DN of the user entry, or null when no entry matches.
     */
    String findUserDN(String id) throws NamingException {
      DirContext ctx = open();
      try {
        SearchResult r = findUser(ctx, id, cfg.getUserIdDisplayAttribute());
        return r != null ? r.getNameInNamespace() : null;
      } finally {
        ctx.close();
      }
    }

    /**
     * Reads the display attribute of the entry named by dn; falls back to the value of its first
     * RDN.
     */
    private String nameOf(DirContext ctx, String dn, String attr) throws NamingException {
      try {
        String v = value(ctx.getAttributes(new LdapName(dn), new String[] { attr }), attr);
        if (v != null) {
          return v;
        }
      } catch (NamingException e) {
        LOGGER.debug("Could not read {} of {}", attr, dn);
      }
      // LdapName lists RDNs from the rightmost, so the last one is the leftmost. For
      // cn=Sales,ou=groups,dc=example,dc=com the fallback is Sales. A DN with invalid syntax
      // throws here.
      List<Rdn> rdns = new LdapName(dn).getRdns();
      return rdns.isEmpty() ? dn : rdns.get(rdns.size() - 1).getValue().toString();
    }

    /**
     * A null letter matches everything; case is ignored only when the configuration says so.
     */
    private boolean startsWith(String s, String letter) {
      if (letter == null) {
        return true;
      }
      return cfg.isIgnoreCase() ? s.toLowerCase().startsWith(letter.toLowerCase()) : s.startsWith(letter);
    }

    /**
     * Reads one user's profile in a single search: id, names, email, manager and every custom
     * attribute, skipping blank attribute names. Returns null when no entry matches, and keeps the
     * given id when the entry lacks the id attribute.
     */
    @Override
    public SubjectInfo getSubjectInfo(String tenant, String id) throws Exception {
      List<String> attrs = new ArrayList<String>();
      for (String a : new String[] { cfg.getUserIdDisplayAttribute(), cfg.getFirstNameAttribute(), cfg.getLastNameAttribute(),
          cfg.getEmailAttribute(), cfg.getManagerAttribute() }) {
        if (a != null && a.length() > 0) {
          attrs.add(a);
        }
      }
      attrs.addAll(cfg.getCustomAttribute());
      DirContext ctx = open();
      try {
        SearchResult r = findUser(ctx, id, attrs.toArray(new String[attrs.size()]));
        if (r == null) {
          return null;
        }
        Attributes a = r.getAttributes();
        String userId = value(a, cfg.getUserIdDisplayAttribute());
        DefaultSubjectInfo info = new DefaultSubjectInfo(tenant, userId != null ? userId : id);
        info.setFirstName(value(a, cfg.getFirstNameAttribute()));
        info.setLastName(value(a, cfg.getLastNameAttribute()));
        info.setEmail(value(a, cfg.getEmailAttribute()));
        String manager = value(a, cfg.getManagerAttribute());
        // A manager value containing = is taken as a DN and resolved to that entry's user id; any
        // other value is used as given.
        if (manager != null) {
          info.setReportsTo(manager.contains("=") ? nameOf(ctx, manager, cfg.getUserIdDisplayAttribute()) : manager);
        }
        for (String custom : cfg.getCustomAttribute()) {
          String v = value(a, custom);
          // Custom properties are set only for attributes the entry actually has.
          if (v != null) {
            info.getCustomProperties().put(custom, v);
          }
        }
        return info;
      } finally {
        ctx.close();
      }
    }

    /**
     * A null letter lists every group matching the base filter; otherwise the directory returns
     * only groups whose display attribute starts with the letter.
     */
    @Override
    public List<String> getAllRoles(String tenant, String letter) throws Exception {
      return search(cfg.getGroupsBase(), filter(cfg.getAllGroupsFilter(), letter != null ? cfg.getGroupIdDisplayAttribute() : null,
          letter, true), cfg.getGroupIdDisplayAttribute());
    }

    @Override
    public List<String> getAllUserIds(String tenant, String letter) throws Exception {
      return search(cfg.getUsersBase(), filter(cfg.getAllUsersFilter(), letter != null ? cfg.getUserIdDisplayAttribute() : null,
          letter, true), cfg.getUserIdDisplayAttribute());
    }

    /**
     * Finds the user's groups by one of two routes. When a memberOf attribute is configured, each
     * group DN it holds is resolved to the group's display name. Otherwise the groups are searched
     * for a member attribute equal to the user's DN. An unknown user has no roles, and duplicates
     * are dropped with their order kept.
     */
    @Override
    public List<String> getRolesForUser(String tenant, String id) throws Exception {
      Set<String> roles = new LinkedHashSet<String>();
      DirContext ctx = open();
      try {
        String memberOf = cfg.getUserMemberOfAttribute();
        // Only the memberOf values are fetched, or just the id attribute when only the DN is
        // needed.
        SearchResult user = findUser(ctx, id, memberOf != null && memberOf.length() > 0 ? memberOf : cfg.getUserIdDisplayAttribute());
        if (user == null) {
          return new ArrayList<String>();
        }
        if (memberOf != null && memberOf.length() > 0) {
          for (String groupDN : values(user.getAttributes(), memberOf)) {
            roles.add(nameOf(ctx, groupDN, cfg.getGroupIdDisplayAttribute()));
          }
        } else {
          NamingEnumeration<SearchResult> e = ctx.search(cfg.getGroupsBase(),
              filter(cfg.getAllGroupsFilter(), cfg.getGroupMemberAttribute(), user.getNameInNamespace(), false),
              controls(cfg.getGroupIdDisplayAttribute()));
          while (e.hasMore()) {
            String role = value(e.next().getAttributes(), cfg.getGroupIdDisplayAttribute());
            if (role != null) {
              roles.add(role);
            }
          }
        }
      } finally {
        ctx.close();
      }
      return new ArrayList<String>(roles);
    }

    /**
     * Matches the role name exactly and resolves each member DN to a user id. The letter filter
     * runs here after resolution because member values are DNs, not ids. Users met again in
     * another group of the same name are skipped.
     */
    @Override
    public List<String> getUserIdsForRole(String tenant, String role, String letter) throws Exception {
      List<String> users = new ArrayList<String>();
      DirContext ctx = open();
      try {
        NamingEnumeration<SearchResult> e = ctx.search(cfg.getGroupsBase(),
            filter(cfg.getAllGroupsFilter(), cfg.getGroupIdDisplayAttribute(), role, false), controls(cfg.getGroupMemberAttribute()));
        while (e.hasMore()) {
          for (String memberDN : values(e.next().getAttributes(), cfg.getGroupMemberAttribute())) {
            String userId = nameOf(ctx, memberDN, cfg.getUserIdDisplayAttribute());
            if (startsWith(userId, letter) && !users.contains(userId)) {
              users.add(userId);
            }
          }
        }
      } finally {
        ctx.close();
      }
      return users;
    }

    /**
     * Collects the distinct members of all roles, then reads each profile with its own lookup;
     * members whose entry cannot be found are left out.
     */
    @Override
    public List<SubjectInfo> getSubjectInfosForRoles(String tenant, List<String> roles) throws Exception {
      Set<String> ids = new LinkedHashSet<String>();
      for (String role : roles) {
        ids.addAll(getUserIdsForRole(tenant, role, null));
      }
      List<SubjectInfo> infos = new ArrayList<SubjectInfo>();
      for (String id : ids) {
        SubjectInfo info = getSubjectInfo(tenant, id);
        if (info != null) {
          infos.add(info);
        }
      }
      return infos;
    }
  }
}
