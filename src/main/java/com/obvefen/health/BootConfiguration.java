package com.obvefen.health;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

//This class is a marker for the Spring Config
@Configuration
@ComponentScan(basePackages = "com.obvefen.boot")
public class BootConfiguration {
}
