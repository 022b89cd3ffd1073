/*
 * Wraps a tenant id string that may be null. For length, charAt, subSequence and toString a null
 * id behaves like "", while equals and hashCode work on the raw value.
 */
package com.obvefen.tenant;

import java.io.Serializable;
import java.util.Objects;

/**
 * The id of a tenant, usable as a key and as text.
 */
public class TenantId implements CharSequence, Serializable {
    private static final long serialVersionUID = 1L;

    private final String id;

    public TenantId() {
        this(null);
    }

    public TenantId(String id) {
        this.id = id;
    }

    @Override
    public int length() {
        return id != null ? id.length() : 0;
    }

    @Override
    public char charAt(int index) {
        return toString().charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return toString().subSequence(start, end);
    }

    @Override
    public boolean equals(Object o) {
        // A null id equals only another null id, so new TenantId() differs from new TenantId("")
        // although both print as "".
        return o instanceof TenantId && Objects.equals(id, ((TenantId) o).id);
    }

    @Override
    public int hashCode() {
        // Uses the same raw value as equals, so null and "" hash as Objects.hashCode gives them.
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return id != null ? id : "";
    }
}
