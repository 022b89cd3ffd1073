/*
 * Attaches per-form data to a Form as an adapter: the logged-in user, theme id and base URL, and a
 * Future for the form's initial state. get looks the adapter up on a form by this class, and the
 * constructor passes the target and this class to BaseAdapterImpl. submit either runs the callable
 * at once on the calling thread and wraps the outcome in a completed Future, or hands it to
 * FormThreadPool and keeps the Future it returns. The Future field is read and written only under
 * the instance lock, unlike the three string fields.
 */
package com.galranex.forms.util;

import com.galranex.ecore.adapter.BaseAdapterImpl;
import com.galranex.forms.form.instance.Form;
import com.galranex.forms.form.instance.InitialState;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitialStateAdapter extends BaseAdapterImpl {

  public static final Logger LOGGER = LoggerFactory.getLogger("com.obvefen.forms.service.InitialStateAdapter");

  private String loggedInAs;

  private String themeId;
  private String themeBaseUrl;
  private Future<InitialState> initialStateFuture;

  public static InitialStateAdapter get(Form target) {
    return getAdapter(target, InitialStateAdapter.class);
  }

  public InitialStateAdapter(Form target) {
    super(target, InitialStateAdapter.class);
  }

  public Form getForm() {
    return (Form) getTarget();
  }

  public String getLoggedInAs() {
    return loggedInAs;
  }

  public void setLoggedInAs(String loggedInAs) {
    this.loggedInAs = loggedInAs;
  }

  public String getThemeId() {
    return themeId;
  }

  public void setThemeId(String themeId) {
    this.themeId = themeId;
  }

  public String getThemeBaseUrl() {
    return themeBaseUrl;
  }

  public void setThemeBaseUrl(String themeBaseUrl) {
    this.themeBaseUrl = themeBaseUrl;
  }

  public synchronized void setInitialStateFuture(Future<InitialState> initialState) {
    this.initialStateFuture = initialState;
  }

  /**
   * Returns the stored Future without waiting on it; it is null until setInitialStateFuture or
   * submit has run.
   */
  public synchronized Future<InitialState> getInitialState() throws InterruptedException, ExecutionException {
    return initialStateFuture;
  }
  

  /**
   * Returns the same stored Future as getInitialState.
   */
  public synchronized Future<InitialState> getInitialStateAsync() throws InterruptedException, ExecutionException {
    return initialStateFuture;
  }


  /**
   * With isSync true the callable runs here, while the lock is held, and has finished before
   * submit returns; with isSync false it is queued on FormThreadPool and may still be running when
   * submit returns.
   */
  public synchronized Future<InitialState> submit(final Callable<InitialState> callable, boolean isSync) throws InterruptedException, ExecutionException {
    if (isSync) {
      // The instance initializer calls the callable during construction and captures either its
      // result or any Exception wrapped in ExecutionException; every get then replays that same
      // outcome, isDone is true and cancel does nothing.
      initialStateFuture = new Future<InitialState>() {
        private InitialState result;
        private ExecutionException exception;
        {
          try {
            result = callable.call();
          } catch (Exception e) {
            exception = new ExecutionException(e);
          }
        }
        public boolean cancel(boolean mayInterruptIfRunning) {
          return false;
        }

        public InitialState get() throws InterruptedException, ExecutionException {
          return call();
        }

        // The timeout is ignored because the value was computed before this Future existed.
        public InitialState get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
          return call();
        }

        public boolean isCancelled() {
          return false;
        }

        public boolean isDone() {
          return true;
        }

        private synchronized InitialState call() throws ExecutionException {
          if (exception != null)
            throw exception;
          else
            return result;
        }
      };
    } else {
      initialStateFuture = FormThreadPool.getInstance().submit(callable);
    }
    return initialStateFuture;
  }

}
