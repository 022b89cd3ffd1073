/*
 * Values DBDialectResolver maps JDBC product names onto.
 */
package com.obvefen.billing.database;

/**
 * The databases the obvefen schema runs on.
 */
public enum DBDialect {
    DERBY, ORACLE, POSTGRES, SQLSERVER, HSQL, MYSQL, DB2
}
