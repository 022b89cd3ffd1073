/*
 * Callback contract for tracing rule execution and document I/O; every on-prefixed callback takes
 * the LogLevel it is reported at. Events come as start, end and error groups for an executor run,
 * a single rule, HTTP calls and document URI reads and writes, plus single events for property
 * changes, dependencies, arguments, user messages, data parameters and scheduling. End callbacks
 * add a duration to the start data. The to-prefixed methods return a MessageListener fixed to one
 * read, write, document initialisation or control event, so its messages need only level, text and
 * content, and isEnabled reports whether a level is active.
 */
package com.galranex.forms.util;

import com.galranex.forms.document.instance.DocumentContainer;
import com.galranex.forms.rule.event.OnRuleScheduled;
import com.galranex.forms.util.RuleObserver.ControlRuleExecutor;
import com.galranex.forms.util.RuleObserver.LogLevel;
import com.galranex.forms.util.RuleObserver.RuleExecution;

import org.eclipse.emf.common.notify.Notification;

public interface RuleListener {

  /**
   * Receives free-form messages whose context was fixed by the to-prefixed method that produced
   * the listener.
   */
  public static interface MessageListener {
    public void onMessage(LogLevel level, String message, String content);
  }

  /**
   * onEnter and onExit bracket one executor run for a Notification, and onExit adds the elapsed
   * duration.
   */
  void onEnter(LogLevel level, ControlRuleExecutor executor, Notification n);

  void onError(LogLevel level, ControlRuleExecutor executor, String message, Throwable t);

  void onExit(LogLevel level, ControlRuleExecutor executor, Notification n, long duration);

  void onPropertyChanged(LogLevel level, RuleExecution ruleExecution, String id,
      String propertyName, int index, Object value);

  /**
   * Reports a property change that was not applied. Unlike onPropertyChanged, the last argument is
   * the reason, as a String.
   */
  void onPropertyChangeIgnored(LogLevel level, RuleExecution ruleExecution, String id,
      String property, int index, String reason);

  void onStartHttp(LogLevel level, RuleExecution ruleExecution, String method, String url);

  /**
   * HTTP errors carry both a message and the Throwable, whereas onRuleError carries only a
   * message.
   */
  void onHttpError(LogLevel level, RuleExecution ruleExecution, String method, String url,
      String message, Throwable t);

  void onEndHttp(LogLevel level, RuleExecution ruleExecution, String method, String url,
      String status, String result, long duration);

  void onStartRule(LogLevel level, RuleExecution ruleExecution);

  void onRuleError(LogLevel level, RuleExecution ruleExecution, String message);

  void onEndRule(LogLevel level, RuleExecution ruleExecution, long duration);

  void onUserMessage(LogLevel level, RuleExecution ruleExecution, String message);

  void onRuleDependency(LogLevel level, RuleExecution ruleExecution, String name, String value);

  void onRuleArguments(LogLevel level, RuleExecution ruleExecution, String name, String value);

  void onRuleEvaluation(LogLevel level, RuleExecution ruleExecution);

  /**
   * Document reads report start, end with a duration, and errors as a message rather than a
   * Throwable.
   */
  void onStartDocURIRead(LogLevel level, DocumentContainer docContainer, String docName, String method,
      String uri);

  void onEndDocURIRead(LogLevel level, DocumentContainer docContainer, String docName, String method, String uri, long duration);

  void onDocURIError(LogLevel level, DocumentContainer docContainer, String docName, String method,
      String uri, String message);

  /**
   * Returns a listener bound to one document read, so its messages belong to that container,
   * document name, method and URI.
   */
  MessageListener toDocURIReadListener(DocumentContainer docContainer, String docName, String method,
      String uri);

  void onStartDocURIWrite(LogLevel level, DocumentContainer docContainer, String docName, String method,
      String uri);

  void onEndDocURIWrite(LogLevel level, DocumentContainer docContainer, String docName, String method,
      String uri, long duration);

  MessageListener toDocURIWriteListener(DocumentContainer docContainer, String docName, String method,
      String uri);

  /**
   * Ties messages to the document initialisation identified by id.
   */
  MessageListener toDocInitListener(String id);

  /**
   * Ties messages to one control event name and its source.
   */
  MessageListener toControlEventListener(String event, String source);

  void onDataParameters(LogLevel l, String message);

  void onRuleScheduled(LogLevel level, OnRuleScheduled rule);

  boolean isEnabled(LogLevel level);
}
