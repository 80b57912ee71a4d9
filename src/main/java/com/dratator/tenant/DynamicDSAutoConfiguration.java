/*
 * Builds one routing DataSource from configuration. Every entry under dynamic.datasource becomes
 * its own pool, keyed by tenant name, and each query picks its pool from the tenant that
 * TenantHolder holds for the calling thread. The same tenant names are handed to the interceptor
 * as its valid codes.
 */
package com.dratator.tenant;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.jdbc.DataSourceProperties;
import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 动态数据源：按TenantHolder的租户选库
 */
@Import(InterceptorRegister.class)
public class DynamicDSAutoConfiguration {

    private final Map<String, DataSourceProperties> tenants;

    public DynamicDSAutoConfiguration(Environment environment) {
        // If there is no dynamic.datasource section, the map is empty and only the default pool
        // exists.
        tenants = Binder.get(environment).bind("dynamic.datasource",
                Bindable.mapOf(String.class, DataSourceProperties.class)).orElse(Map.of());
    }

    @Bean
    public DataSource dataSource(DataSourceProperties properties) {
        AbstractRoutingDataSource dataSource = new AbstractRoutingDataSource() {
            @Override
            protected Object determineCurrentLookupKey() {
                // A null tenant, or a name with no entry, falls back to the default pool built
                // from the spring.datasource properties.
                return TenantHolder.getTenant();
            }
        };
        Map<Object, Object> targets = new HashMap<>();
        // Every tenant pool is created here at startup, not on first use.
        tenants.forEach((name, tenant) -> targets.put(name, tenant.initializeDataSourceBuilder().build()));
        dataSource.setTargetDataSources(targets);
        dataSource.setDefaultTargetDataSource(properties.initializeDataSourceBuilder().build());
        return dataSource;
    }

    @Bean
    public TenantInterceptor tenantInterceptor(@Value("${dynamic.tenant-header:tenantName}") String headerName) {
        TenantInterceptor interceptor = new TenantInterceptor();
        interceptor.setOrgCodeHeaderName(headerName);
        interceptor.setValidOrgCodes(tenants.keySet());
        return interceptor;
    }
}
