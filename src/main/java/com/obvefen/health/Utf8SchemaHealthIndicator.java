/*
 * Reports whether the user database schema is UTF-8. UserDBUtil.checkUserDBUtf8 returns an
 * exception, which marks the status down with that exception, or null, which marks it up.
 */
package com.obvefen.health;

import com.obvefen.forms.database.UserDBUtil;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.actuate.health.AbstractHealthIndicator;
import org.springframework.boot.actuate.health.Health;
import org.springframework.stereotype.Component;

/**
 * Utf8Schema health indicator checks if the database schema is UTF-8
 */
@Component
public class Utf8SchemaHealthIndicator extends AbstractHealthIndicator {

    @Autowired
    DataSource dataSource;

    @Override
    protected void doHealthCheck(Health.Builder builder) throws Exception {
        Exception ex = UserDBUtil.checkUserDBUtf8();
        if (ex != null) {
            builder.down(ex);
        } else {
            builder.up();
        }
    }
}
