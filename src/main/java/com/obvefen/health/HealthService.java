/*
 * Combines the injected HealthIndicators into one status. Each indicator's health is collected
 * into a map, and the OrderedHealthAggregator's result gives the status that is returned.
 */
package com.obvefen.health;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.actuate.health.Health;
import org.springframework.boot.actuate.health.HealthIndicator;
import org.springframework.boot.actuate.health.OrderedHealthAggregator;
import org.springframework.boot.actuate.health.Status;
import org.springframework.stereotype.Service;

@Service
public class HealthService {

    @Autowired
    List<HealthIndicator> healthIndicators;

    @Autowired
    OrderedHealthAggregator healthAggregator;

    public Status getStatus(){
        return healthAggregator.aggregate(aggregateIndicators()).getStatus();
    }

    public Iterable<HealthIndicator> getIndicators(){
        return healthIndicators;
    }

    /**
     * Keys are list positions "0", "1" and so on, so no two indicators overwrite each other. Each
     * call runs every indicator's health() anew.
     */
    protected Map<String, Health> aggregateIndicators() {
        Map<String,Health> healths = new HashMap<String, Health>();
        for(int i=0; i <healthIndicators.size(); i++){
            HealthIndicator hi = healthIndicators.get(i);
            healths.put(String.valueOf(i), hi.health());
        }
        return healths;
    }

}
