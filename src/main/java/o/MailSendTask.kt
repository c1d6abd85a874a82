/*
 * Sends one HTML email over SMTP with SSL, using the settings held in a MailSender.Builder. run
 * first checks host, port, username and password, then fills a private copy of the system
 * properties and opens a JavaMail session that authenticates through MailSessionCallback. It adds
 * TO, CC and BCC recipients, an HTML body and any file attachments to a multipart message and
 * hands it to Transport. The result goes back onto the same builder through sent or errorMessage,
 * followed by builder.onFinished.
 */
package o

import android.util.Log
import java.io.File
import java.io.IOException
import java.util.Properties
import javax.activation.DataHandler
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart

/**
 * The builder is both the input and the place results are written, so the caller reads sent and
 * errorMessage from that same object once onFinished runs.
 */
class MailSendTask(private val builder: MailSender.Builder) : Runnable {
    override fun run() {
        // A copy of the process-wide property set, so the values put here stay local to this task.
        val props = System.getProperties().clone() as Properties
        // Make sure username and smtp host are provided by user
        if (builder.smtpHost.isEmpty()) {
            throw IllegalArgumentException("MaildroidX detected that you didn't pass [smtp] value in to the builder!")
        }
        if (builder.port.isEmpty()) {
            throw IllegalArgumentException("MaildroidX detected that you didn't pass [port] value to the builder!")
        }
        // Only null is rejected here; an empty username or password passes.
        if (builder.username == null) {
            throw ConfigException("MaildroidX detected that you didn't pass [smtpUsername] or [smtpPassword] to the builder!")
        }
        if (builder.password == null) {
            throw ConfigException("MaildroidX detected that you didn't pass [smtpUsername] or [smtpPassword] to the builder!")
        }
        if (builder.ignoreCss){
            Log.e("isJavascriptDisabled", "This setting to true can cause distortion problem with CSS in E-mail layout. It should be only used when CSS is not required. ")
            builder.body = builder.body
        }
        props.put("mail.smtp.host", builder.smtpHost)
        props.put("mail.smtp.socketFactory.port", builder.port)
        // With SSLSocketFactory on the configured port and STARTTLS off below, the connection is
        // encrypted from its first byte rather than upgraded later.
        props.put(
            "mail.smtp.socketFactory.class",
            "javax.net.ssl.SSLSocketFactory"
        )
        // Turning auth on makes the session ask MailSessionCallback for credentials when
        // connecting.
        props.put("mail.smtp.auth", true)
        props.put("mail.smtp.port", builder.port)
        props.put("mail.smtp.starttls.enable", false)
        val session = Session.getInstance(props, MailSessionCallback(builder))
        try {
            val msg = MimeMessage(session)
            // Strict parsing makes a malformed address throw a MessagingException, which is logged
            // and stored below.
            msg.setFrom(InternetAddress(builder.from, true))

            when {
                builder.toAddresses != null && builder.toAddresses!!.isNotEmpty() && builder.toAddresses!!.size > 1 -> {
                    for (address in builder.toAddresses!!) {
                        msg.addRecipient(
                            Message.RecipientType.TO,
                            InternetAddress(address.trim(), true)
                        )
                    }
                }
                builder.toAddress != null -> {
                    msg.addRecipient(
                        Message.RecipientType.TO,
                        InternetAddress(builder.toAddress!!.trim(), true)
                    )
                }
            }

            when {
                // Same rule as for TO: a one-entry list falls through to ccAddress.
                builder.ccAddresses != null && builder.ccAddresses!!.isNotEmpty() && builder.ccAddresses!!.size > 1 -> {
                    for (address in builder.ccAddresses!!) {
                        msg.addRecipient(
                            Message.RecipientType.CC,
                            InternetAddress(address.trim(), true)
                        )
                    }
                }
                builder.ccAddress != null -> {
                    msg.addRecipient(
                        Message.RecipientType.CC,
                        InternetAddress(builder.ccAddress!!.trim(), true)
                    )
                }
            }

            when {
                // Same rule again, falling through to bccAddress.
                builder.bccAddresses != null && builder.bccAddresses!!.isNotEmpty() && builder.bccAddresses!!.size > 1 -> {
                    for (address in builder.bccAddresses!!) {
                        msg.addRecipient(
                            Message.RecipientType.BCC,
                            InternetAddress(address.trim(), true)
                        )
                    }
                }
                builder.bccAddress != null -> {
                    msg.addRecipient(
                        Message.RecipientType.BCC,
                        InternetAddress(builder.bccAddress!!.trim(), true)
                    )
                }
            }

            // A null charset lets JavaMail encode the subject with its default charset.
            msg.setSubject(builder.subject, null)

            // Create the body of the message
            val bodyPart = MimeBodyPart()
            // The "html" subtype gives this part a text/html content type in the builder's
            // charset.
            bodyPart.setText(
                builder.body,
                builder.charset,
                "html"
            ) // pass charset to the body part

            // Create a multipart message - for attaching the file
            val multipart = MimeMultipart()
            multipart.addBodyPart(bodyPart)

            //Create attachment body part.
            val attachmentBodyPart = MimeBodyPart()

            when {
                // Each path gets its own body part because one part holds one file. A file that
                // cannot be read throws IOException, which skips sending.
                builder.attachmentPaths != null && builder.attachmentPaths!!.isNotEmpty() && builder.attachmentPaths!!.size > 1 -> {
                    for (path in builder.attachmentPaths!!) {
                        val attachmentBodyPart = MimeBodyPart()
                        attachmentBodyPart.attachFile(File(path))
                        multipart.addBodyPart(attachmentBodyPart)
                    }
                }
                builder.attachmentPath != null -> {
                    attachmentBodyPart.attachFile(File(builder.attachmentPath!!))
                    multipart.addBodyPart(attachmentBodyPart)
                }
            }

            // Set the multipart as the message content
            msg.setDataHandler(DataHandler(multipart, multipart.contentType))

            // Send message
            Transport.send(msg)
            // Set only when send returns without throwing.
            builder.sent = true
        } catch (e: MessagingException) {
            Log.e("MessagingException", e.toString())
            builder.errorMessage = e.toString()
        } catch (e: IOException) {
            Log.e("IOException", "IOException " + CommonStrings.value)
            builder.errorMessage = e.toString()
        } finally {
            // Runs after success and after either caught exception, so the builder is notified
            // whether or not the mail went out.
            builder.onFinished()
        }
    }
}
