package com.obvefen.service;

import com.obvefen.config.ConfigUtil;
import com.obvefen.util.MimeUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.activation.DataSource;
import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.ParseException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * Sends mail through the given JavaMailSenderImpl. It fills in a from address when the message has
 * none and adds every configured "obvefen.mail.header.*" property as a header on each outgoing
 * message.
 */
public class MailService {
    public static final String MAIL_HEADER_PREFIX = "obvefen.mail.header.";
    public static final String MAIL_FROM_EMAIL = "obvefen.mail.from.email";
    public static final String MAIL_DEBUG = "obvefen.mail.debug";
    public static final String MAIL_BOUNCE = "obvefen.mail.bounce.email";

    private static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.service.MailService");

    /** The environment the mail headers are read from. */
    private ConfigurableEnvironment environment;


    /**
     * An empty configured value is treated as unset, and getFromAddress then falls back to
     * defaultFromAddress.
     */
    @Value("${obvefen.mail.from.email:noreply@localhost}")
    private String fromAddress;

    private String defaultFromAddress = "noreply@localhost";

    /** The names of the headers from the environment. */
    private Set<String> headerNames;

    JavaMailSenderImpl mailSender;

    public MailService(ConfigurableEnvironment env, JavaMailSenderImpl mailSender
    ) {
        environment = env;
        this.mailSender = mailSender;

        if (env != null) {
            // Header names are captured once, here. Later sends re-read the values but never pick
            // up new names. With a null env, headerNames stays null and no extra headers are
            // added.
            Properties props = ConfigUtil.environmentPropertiesStartingWith(env, MAIL_HEADER_PREFIX);
            headerNames = props.stringPropertyNames();
        }
        // UTF-8 is filled in only when the sender has no encoding, so an explicitly configured
        // encoding is kept.
        if (mailSender.getDefaultEncoding() == null)
            mailSender.setDefaultEncoding(StandardCharsets.UTF_8.name());
    }

    /**
     * @return the configured from address, or the default one if none is configured.
     */
    public String getFromAddress() {
        if (fromAddress != null && fromAddress.length() != 0)
            return fromAddress;
        return defaultFromAddress;
    }

    public MessageBuilder createMessageBuilder() {
        return new MessageBuilder(mailSender.createMimeMessage());
    }

    /**
     * multipart must be true for a message that will carry attachments, because MimeMessageHelper
     * rejects addAttachment on a non-multipart message.
     */
    public MessageBuilder createMessageBuilder(boolean multipart) throws MessagingException {
        return new MessageBuilder(mailSender.createMimeMessage(), multipart);
    }

    public void send(MessageBuilder helper)  throws MessagingException {
        mailSender.send(getMimeMessage(helper));
    }
    private  MimeMessage getMimeMessage(MessageBuilder helper)  throws MessagingException {
        MimeMessage msg = helper.getMimeMessage();
        // A from address the caller already set wins; the configured one is only a fallback.
        if (msg.getFrom() == null || msg.getFrom().length == 0) {
            helper.setFrom(getFromAddress());
        }

        // Configured headers are applied last, so they replace any header of the same name the
        // caller set.
        for (Map.Entry<String, String> header : getHeaders().entrySet()) {
            msg.setHeader(header.getKey(), header.getValue());
        }
        return msg;
    }

    public void send(List<MessageBuilder> helpers) {
        // Every message is prepared before any is sent. One preparation failure aborts the whole
        // batch and nothing goes out.
        MimeMessage[] messages = helpers.stream().map(h ->
                {
                    try {
                        return getMimeMessage(h);
                    } catch (MessagingException e) {
                        LOGGER.error("Could not send email, exception.", e);
                        throw new IllegalArgumentException("Could not send email: " + (e.getMessage() != null ? e.getMessage()
                                : e.getCause() != null ? e.getCause().getMessage() : "No root cause exception."), e);
                    }
                }).toArray(MimeMessage[]::new);



        mailSender.send(messages);
    }
    /**
     * This overload has no reply-to address, and its recipients are strings separated by commas or
     * semicolons.
     */
    public void sendEmail(String from, String to, String cc, String bcc, String subject, String message,
                          DataSource... attachments) {
        sendEmail(from, null, to, cc, bcc, subject, message, attachments);
    }
    public void sendEmail(String from, String replyTo, List<String> to, List<String> cc, List<String> bcc, String subject, String message,
                          DataSource... attachments) {
        // A blank from, including one of only spaces, falls back to the configured or default
        // address.
        if (StringUtils.isBlank( from)) {
            from = getFromAddress();
        }
        if (from == null || from.isEmpty()) {
            throw new IllegalArgumentException("Sending email requires a from email address");
        }
        if (to == null || to.isEmpty()) {
            throw new IllegalArgumentException("Sending email requires a to email address");
        }
        try {
            // Multipart mode is chosen only when attachments are passed, since addAttachment needs
            // it.
            final MessageBuilder helper = createMessageBuilder(  attachments != null && attachments.length > 0);
            for (String address: to) {
                if (!StringUtils.isBlank(address))
                helper.addTo(address.trim());
            }

            helper.setFrom(from);
            if (cc != null ) {
                for (String address: cc) {
                    if (!StringUtils.isBlank(address))
                    helper.addCc(address.trim());
                }
            }
            if ( bcc != null) {
                for (String address : bcc) {
                    if (!StringUtils.isBlank(address))
                    helper.addBcc(address.trim());
                }
            }

            if (!StringUtils.isBlank(replyTo))
            helper.setReplyTo(replyTo.trim());
            if (subject != null)
                helper.setSubject(subject);

            // skip null attachments
            if (attachments != null) {
                for (DataSource attachment : attachments) {
                    // prefer the filename parameter of the content type over the data source name
                    if (attachment != null) {
                        String name = attachment.getName();
                        // The data source name is passed as the fallback for a content type
                        // without a filename parameter.
                        String filename = MimeUtil.getContentTypeParameter(attachment.getContentType(), "filename", name);
                        helper.addAttachment(filename, attachment);
                    }
                }
            }

            // A null or empty message leaves the body unset, or empty in a multipart message, whose
            // text part may not be left out.
            if (message != null && message.length() > 0) {
                //always send HTML
                helper.setText(message, true);
            } else if (helper.isMultipart()) {
                helper.setText("", true);
            }
            send(helper);
            LOGGER.info("Email sent to " + to + ", cc'ed to " + cc + " bcc'ed to " + bcc);
            LOGGER.debug("Email subject : " + subject);
        } catch (MessagingException e) {
            LOGGER.error("Could not send email, exception.", e);
            throw new IllegalArgumentException("Could not send email: " + (e.getMessage() != null ? e.getMessage()
                            : e.getCause() != null ? e.getCause().getMessage() : "No root cause exception."), e);
        }
    }

    public void sendEmail(String from, String replyTo, String tos, String ccs, String bccs, String subject, String message,
                          DataSource... attachments) {

        sendEmail(from, replyTo, parseEmails(tos), parseEmails(ccs), parseEmails(bccs) , subject, message, attachments);
    }

    /**
     * The prefix is stripped from each property name. For example, "obvefen.mail.header.X-Priority"
     * = "1" yields the header "X-Priority: 1". Properties whose value is null or empty are left
     * out.
     */
    protected Map<String, String> getHeaders() {
        if (headerNames == null || headerNames.size() == 0)
            return Collections.emptyMap();

        Map<String, String> headers = new HashMap<>();
        for (String name : headerNames) {
            String value = environment.getProperty(name);
            if (value != null && value.length() > 0) {
                // replace removes every occurrence of the prefix in the name, not only the leading
                // one.
                name = name.replace(MAIL_HEADER_PREFIX, "");
                headers.put(name, value);
            }
        }

        return headers;
    }

    public static List<String> parseEmails(String emails) {
        if (emails == null || emails.length() == 0)
            return Collections.emptyList();
        return Arrays.asList(emails.split("[,;]+"));
    }

    //Make sure invalid recipients throw a parse exception.
    public class MessageBuilder extends MimeMessageHelper {
        /**
         * Create a new MessageBuilder for the given MimeMessage.
         *
         * @param mimeMessage the mime message to work on
         * @param multipart   whether to create a multipart message that
         *                    supports alternative texts, inline elements and attachments
         */
        public MessageBuilder(MimeMessage mimeMessage, boolean multipart) throws MessagingException {
            super(mimeMessage, multipart);
            // Turns on MimeMessageHelper address validation, so a malformed address fails when it
            // is set rather than at send time.
            setValidateAddresses(true);
        }

        /**
         * Create a new MessageBuilder for the given MimeMessage.
         *
         * @param mimeMessage   the mime message to work on
         * @param multipartMode which kind of multipart message to create
         *                      (MULTIPART_MODE_XXX constant)
         * @see #MULTIPART_MODE_NO
         * @see #MULTIPART_MODE_MIXED_RELATED
         * @see #MULTIPART_MODE_RELATED
         * @see #MULTIPART_MODE_MIXED
         */
        public MessageBuilder(MimeMessage mimeMessage, int multipartMode) throws MessagingException {
            super(mimeMessage, multipartMode);
            setValidateAddresses(true);
        }

        /**
         * Create a new MessageBuilder for the given MimeMessage,
         * assuming a simple text message (no multipart content,
         * i.e. no alternative texts and no inline elements or attachments).
         *
         * @param mimeMessage the mime message to work on
         */
        public MessageBuilder(MimeMessage mimeMessage) {
            super(mimeMessage);
            setValidateAddresses(true);
        }
        /**
         * <p>
         * Convenience method to set a single TO address on the {@link MimeMessage} in this helper object
         * </p>
         *
         * @param newTo
         * @throws MessagingException
         */
        public void setTo(final InternetAddress newTo) throws MessagingException
        {
            setTo(new InternetAddress[] { newTo });
        }

        /**
         * <p>
         * Sets the TO addresses on the {@link MimeMessage} in this helper object
         * </p>
         *
         * @param newTo
         * @throws MessagingException
         */
        @Override
        public void setTo(final InternetAddress[] newTo) throws MessagingException
        {
            // AddressException is itself a ParseException. Whether it is thrown directly or
            // arrives as a cause, it is rethrown as a plain ParseException. Any other
            // MessagingException passes through unchanged.
            try {
                super.setTo(newTo);
            } catch (AddressException e) {
                throw new ParseException("Ignoring invalid TO email address '" + newTo + "': " + e.getMessage());
            } catch (MessagingException e) {
                if (e.getCause() instanceof AddressException)
                    throw new ParseException("Ignoring invalid TO email address '" + newTo + "': " + e.getCause().getMessage());
                else
                    throw e;
            }
        }
        /**
         * <p>
         * Sets the from address on the {@link MimeMessage} in this helper object
         * </p>
         *
         * @param newFrom
         * @throws MessagingException
         */
        @Override
        public void setFrom(final InternetAddress newFrom) throws MessagingException
        {
            try {
                super.setFrom(newFrom);
            } catch (AddressException e) {
                throw new ParseException("Ignoring invalid FROM email address '" + newFrom + "': " + e.getMessage());
            } catch (MessagingException e) {
                if (e.getCause() instanceof AddressException)
                    throw new ParseException("Ignoring invalid FROM email address '" + newFrom + "': " + e.getCause().getMessage());
                else
                    throw e;
            }
        }

        /**
         * <p>
         * Sets the reply-to address on the {@link MimeMessage} in this helper object
         * </p>
         *
         * @param replyTo
         * @throws MessagingException
         */
        @Override
        public void setReplyTo(final InternetAddress replyTo) throws MessagingException
        {
            try {
                super.setReplyTo(replyTo);
            } catch (AddressException e) {
                throw new ParseException("Ignoring invalid FROM email address '" + replyTo + "': " + e.getMessage());
            } catch (MessagingException e) {
                if (e.getCause() instanceof AddressException)
                    throw new ParseException("Ignoring invalid FROM email address '" + replyTo + "': " + e.getCause().getMessage());
                else
                    throw e;
            }
        }

        /**
         * <p>
         * Convenience method to set a single CC address on the {@link MimeMessage} in this helper object
         * </p>
         *
         * @param newCc
         * @throws MessagingException
         */
        public void setCc(final InternetAddress newCc) throws MessagingException
        {
            setCc(new InternetAddress[] { newCc });
        }

        /**
         * <p>
         * Sets the CC addresses on the {@link MimeMessage} in this helper object
         * </p>
         *
         * @param newCc
         * @throws MessagingException
         */
        @Override
        public void setCc(final InternetAddress[] newCc) throws MessagingException
        {
            try {
                super.setCc(newCc);
            } catch (AddressException e) {
                throw new ParseException("Ignoring invalid CC email address '" + newCc + "': " + e.getMessage());
            } catch (MessagingException e) {
                if (e.getCause() instanceof AddressException)
                    throw new ParseException("Ignoring invalid CC email address '" + newCc + "': " + e.getCause().getMessage());
                else
                    throw e;
            }
        }

        /**
         * <p>
         * Convenience method to set a single BCC address on the {@link MimeMessage} in this helper object
         * </p>
         *
         * @param newBcc
         * @throws MessagingException
         */
        public void setBcc(final InternetAddress newBcc) throws MessagingException
        {
            setBcc(new InternetAddress[] { newBcc });
        }

        /**
         * <p>
         * Sets the BCC addresses on the {@link MimeMessage} in this helper object
         * </p>
         *
         * @param newBcc
         * @throws MessagingException
         */
        @Override
        public void setBcc(final String[] newBcc) throws MessagingException
        {
            try {
                // Unlike the TO, CC and FROM overrides, this one wraps the String[] overload.
                super.setBcc(newBcc);
            } catch (AddressException e) {
                throw new ParseException("Ignoring invalid BCC email address '" + newBcc + "': " + e.getMessage());
            } catch (MessagingException e) {
                if (e.getCause() instanceof AddressException)
                    throw new ParseException("Ignoring invalid BCC email address '" + newBcc + "': " + e.getCause().getMessage());
                else
                    throw e;
            }
        }

        /**
         * <p>
         * Convenience method to set the HTML of the email
         * </p>
         *
         * @param html
         * @throws MessagingException
         */
        public void setHtml(final String html) throws MessagingException
        {
            // The body is sent as HTML.
            super.setText(html, true);
        }

    }
}
