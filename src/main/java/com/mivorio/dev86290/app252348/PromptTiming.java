/*
 * Five moments at which an action can run: before showing, after showing, on close, on close or
 * failure, or as a subclass decides.
 */
package com.mivorio.dev86290.app252348;

public enum PromptTiming {
   RUN_BEFORE_SHOWING,
   RUN_AFTER_SHOWING,
   RUN_ON_CLOSED,
   RUN_ON_CLOSED_OR_FAILED,
   HANDLED_BY_SUBCLASS;
}
