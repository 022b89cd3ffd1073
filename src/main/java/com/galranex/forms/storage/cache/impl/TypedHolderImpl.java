/*
 * Adds an application id, a type id and a type version to the base holder's identity and to its
 * serialized form. Constructors take the application id from an Application or copy it from an
 * existing holder. is() checks a Type against the stored type, application, owner and tenant ids.
 * getType resolves the type through a user's application, and each subclass does the lookup from
 * the Application.
 */
package com.galranex.forms.storage.cache.impl;

import com.obvefen.security.Subject;
import com.galranex.forms.core.BaseNode;
import com.galranex.forms.core.Type;
import com.galranex.forms.storage.cache.TypedHolder;
import com.galranex.forms.user.Application;
import com.galranex.forms.user.Tenant;
import com.galranex.forms.user.User;
import com.galranex.forms.util.FormsUtil;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public abstract class TypedHolderImpl<T extends BaseNode, K extends Type, H extends TypedHolder> extends ValueHolderImpl<T, H> implements TypedHolder {

	/**
	 * A null Integer becomes 0.
	 */
	protected static int unbox(Integer boxed) {
		return boxed == null ? 0 : (int) boxed;
	}

	/**
	 * Stored as the version by the constructor that is given no version.
	 */
	public final static int NO_VERSION = 0xFFFFFFFF; //-1;

	private String appId;

	private String typeId;
	private int typeVersion;

	public TypedHolderImpl() {
	}

	protected TypedHolderImpl(T value, String extId, K type, Subject subject, Tenant tenant, User user, Application app) {
		this(value, extId, type, NO_VERSION, subject, tenant, user, app);
	}

	@SuppressWarnings("unchecked")
	protected TypedHolderImpl(T value, String extId, K type, int version, Subject subject, Tenant tenant, User user, Application app) {
		super(value, extId, subject, tenant, user);
		this.appId = app.getId();
		this.typeId = type.getId();
		this.typeVersion = version;
	}

	@SuppressWarnings("unchecked")
	public TypedHolderImpl(T value, String extId, K type, int version, Subject subject, TypedHolder holder) {
		super(value, extId, subject, holder);
		// The source holder must be a TypedHolderImpl because of the cast; owner and tenant are
		// copied by the super constructor.
		this.appId = ((TypedHolderImpl) holder).appId;
		this.typeId = type.getId();
		this.typeVersion = version;
	}

	public String getAppId() {
		return this.appId;
	}

	public String getTypeId() {
		return this.typeId;
	}

	public int getTypeVersion() {
		return typeVersion;
	}

	public boolean is(Type type) {
		if (type == null) {
			return false;
		}
		// A Type with a null id skips this check, so only the application, owner and tenant ids
		// then have to match.
		if (type.getId() != null && !type.getId().equals(getTypeId())) {
			return false;
		}
		Application app = FormsUtil.getApplication(type);
		if (!app.getId().equals(getAppId())) {
			return false;
		}
		User owner = app.getOwner();
		if (!owner.getId().equals(getOwnerId())) {
			return false;
		}
		Tenant tenant = owner.getTenant();
		if (!tenant.getId().equals(getTenantId())) {
			return false;
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	public K getType(User u) {
		// A null user gives null without a lookup.
		if (u == null) {
			return null;
		}
		return getType(u.getApplication(getAppId()));
	}

	public abstract K getType(Application app);

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		super.readExternal(in);
		// Read right after the base fields, in the same order writeExternal writes them; a null id
		// is written as an empty string and read back as null.
		appId = readUTF(in);
		typeId = readUTF(in);
		typeVersion = in.readInt();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		super.writeExternal(out);
		writeUTF(out, appId);
		writeUTF(out, typeId);
		out.writeInt(typeVersion);
	}

	@Override
	protected StringBuilder toString(StringBuilder sb) {
		super.toString(sb);
		sb.append(", appId=").append(getAppId());
		sb.append(", typeId=").append(getTypeId());
		sb.append(", version=").append(getTypeVersion());
		return sb;
	}
}
