/*
 * Reads, inserts and updates string values keyed by name in a configuration table through the
 * DataSource's JdbcTemplate.
 */
package com.obvefen.config;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class ConfigurationDAO extends JdbcDaoSupport {
	
	public String getValue(String name) {
		try {
			return getJdbcTemplate().queryForObject("select value from configuration where name=?", 
					String.class, name);
		} catch (EmptyResultDataAccessException ex) {
			// A missing name yields null.
			return null;
		}
	}
	
	public void create(String name, String value) {
		getJdbcTemplate().update("insert into configuration (name, value) values(?, ?)",
				name, value);
	}
		
	public boolean updateValue(String name, String newValue) {
		int rows = getJdbcTemplate().update("update configuration set value=? where name=?",
				newValue, name);

		// False means no row had that name, and nothing is inserted.
		return rows != 0;
	}
}
