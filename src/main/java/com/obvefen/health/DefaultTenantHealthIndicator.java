/*
 * Reports health from the user database check. UserDBUtil.checkUserDB returns an exception on
 * failure, which marks the status down with that exception, or null, which marks it up.
 */
package com.obvefen.health;

import com.obvefen.forms.database.UserDBUtil;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.actuate.health.AbstractHealthIndicator;
import org.springframework.boot.actuate.health.Health;
import org.springframework.stereotype.Component;

/**
 * Default tenant health indicator checks if the user database
 * is accessible
 */
@Component
public class DefaultTenantHealthIndicator extends AbstractHealthIndicator {

    @Autowired
    DataSource dataSource;

    @Override
    protected void doHealthCheck(Health.Builder builder) throws Exception {
        Exception ex = UserDBUtil.checkUserDB();
        if (ex != null) {
            builder.down(ex);
        } else {
            builder.up();
        }
    }
}
