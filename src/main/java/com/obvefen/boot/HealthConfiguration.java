/*
 * Defines one aggregator bean, built with no arguments, which the container injects wherever
 * health statuses are combined into one.
 */
package com.obvefen.boot;

import org.springframework.boot.actuate.health.OrderedHealthAggregator;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The aggregator that HealthService folds the health indicators with, in the default status order.
 */
@Configuration
public class HealthConfiguration {

    @Bean
    public OrderedHealthAggregator healthAggregator() {
        return new OrderedHealthAggregator();
    }
}
