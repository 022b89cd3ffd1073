/*
 * Serves one client configuration value as JSON for a GET request whose config parameter names it.
 * The handler checks the parameter, looks up the value through the injected
 * ClientConfigPropertiesService with a fixed switch on the name, and writes the result with
 * Jackson. A missing or unknown name ends in a ServletException instead of a response body.
 */
package com.galranex.forms.web;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvefen.client.config.service.ClientConfigPropertiesService;
import com.galranex.forms.core.Handler;
import com.galranex.forms.core.ResourceBean;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.message.ParameterizedMessage;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This class is for get client configuration properties from server . This should be used if any
 * client configuration property needed to be sent to client
 */
@Component
public class ClientConfigPropertiesResource extends ResourceBean {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClientConfigPropertiesResource.class);

    private static final String CLIENT_CONFIGURATION = "Client Configuration {} : {}";

    private static final String GET = "GET";

    private static final String INVALID_CLIENT_CONFIGURATION = "The {} is an invalid client configuration";

    private static final String APPLICATION_JSON_CHARSET_UTF_8 = "application/json; charset=utf-8";

    private static final String CONFIG = "config";

    private static final String MAX_SEARCHABLE_FIELDS = "maxSearchableFields";

    private static final String PRINT_FONTS = "printFonts";

    private static final String DOC_URL = "docUrl";

    /**
     * Read only inside the request handler, so it is used when a request arrives, after Spring has
     * injected it, not while the constructor runs.
     */
    @Autowired
    private ClientConfigPropertiesService clientConfigPropertiesService;

    @SuppressWarnings("unused")
    public ClientConfigPropertiesResource() {
        handle(GET, new Handler() {

            @Override
            public void handle(String path, HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
                String config = request.getParameter(CONFIG);

                // Must run before handleGetConfig, because a switch on a null string throws
                // NullPointerException; here a null name becomes a ServletException instead.
                validateConfig(config);

                Object configValue = handleGetConfig(config);

                response.setContentType(APPLICATION_JSON_CHARSET_UTF_8);
                response.setStatus(HttpServletResponse.SC_OK);
                ObjectMapper mapper = new ObjectMapper();
                // A null value from the service is written as the JSON literal null.
                mapper.writeValue(response.getOutputStream(), configValue);
            }
        });

    }

    // get the client configuration property
    private Object handleGetConfig(String config) throws ServletException {
        Object paramValue = null;
        switch (config) {
        case MAX_SEARCHABLE_FIELDS:
            paramValue = clientConfigPropertiesService.getMaxSearchableFields();
            break;
        case PRINT_FONTS:
            paramValue = clientConfigPropertiesService.getPrintFonts();
            break;
        case DOC_URL:
            paramValue = clientConfigPropertiesService.getDocUrl();
            break;
        default:
            // This call always throws, so for an unknown name such as "fontSize" the debug log and
            // the return below are not reached.
            handleInvalidInputConfigName(config);
        }
        LOGGER.debug(CLIENT_CONFIGURATION, config, paramValue);
        return paramValue;
    }

    // throw servlet exception if config name is invalid
    private void handleInvalidInputConfigName(String config) throws ServletException {

        LOGGER.error(INVALID_CLIENT_CONFIGURATION, config);
        // ParameterizedMessage.format fills the {} with the name, so config "x" gives the message
        // "The x is an invalid client configuration".
        throw new ServletException(ParameterizedMessage.format(INVALID_CLIENT_CONFIGURATION, new String[]{config}));
    }

    // check if config exists
    private void validateConfig(String config) throws ServletException {

        if (null == config) {
            handleInvalidInputConfigName(config);
        }
    }

}
