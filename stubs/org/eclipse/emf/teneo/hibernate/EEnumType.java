/*
 * Replacement for the part of EMF Teneo's runtime that the project needs: stores an EMF enum
 * attribute as the literal of its value (an EMF Enumerator), e.g. 'SUBMITTED'.
 */
package org.eclipse.emf.teneo.hibernate;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;
import java.util.Properties;

import org.eclipse.emf.common.util.Enumerator;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.ParameterizedType;
import org.hibernate.usertype.UserType;

public class EEnumType implements UserType, ParameterizedType {

	private Class<?> enumClass;

	@Override
	public void setParameterValues(Properties parameters) {
		try {
			enumClass = Class.forName(parameters.getProperty("enumClass"));
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public int[] sqlTypes() {
		return new int[] { Types.VARCHAR };
	}

	@Override
	public Class<?> returnedClass() {
		return enumClass;
	}

	@Override
	public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
			throws SQLException {
		String literal = rs.getString(names[0]);
		if (literal != null) {
			for (Object value : enumClass.getEnumConstants()) {
				if (literal.equals(((Enumerator) value).getLiteral())) {
					return value;
				}
			}
		}
		return null;
	}

	@Override
	public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
			throws SQLException {
		st.setString(index, value == null ? null : ((Enumerator) value).getLiteral());
	}

	@Override
	public boolean equals(Object x, Object y) {
		return Objects.equals(x, y);
	}

	@Override
	public int hashCode(Object x) {
		return Objects.hashCode(x);
	}

	@Override
	public Object deepCopy(Object value) {
		return value;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Serializable disassemble(Object value) {
		return (Serializable) value;
	}

	@Override
	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	@Override
	public Object replace(Object original, Object target, Object owner) {
		return original;
	}
}
