/*
 * Registers a SharePointOAuth2RestTemplateFactory bean built from the OAuth2 client context and
 * the application DataSource; importing OAuth2ClientConfiguration supplies the OAuth2ClientContext
 * bean injected here.
 */
package com.obvefen.config;

import com.obvefen.security.oauth.SharePointOAuth2RestTemplateFactory;

import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.security.oauth2.client.OAuth2ClientContext;
import org.springframework.security.oauth2.config.annotation.web.configuration.OAuth2ClientConfiguration;

@Configuration
@Import(OAuth2ClientConfiguration.class)
public class OAuthConfiguration {
    @Bean
    public SharePointOAuth2RestTemplateFactory sharepointRestTemplateFactory(OAuth2ClientContext oauth2ClientContext,
                                                                             DataSource dataSource) {
        // Spring resolves both arguments from other beans, and the factory receives them unchanged
        // with no further setup here.
        return new SharePointOAuth2RestTemplateFactory(oauth2ClientContext, dataSource);
    }
}
