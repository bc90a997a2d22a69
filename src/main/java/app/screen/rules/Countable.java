/*
 * Empty marker interface: RuleCounter implements it, and ScreenAssembler receives its logger as
 * one.
 */
package app.screen.rules;

public interface Countable {
}
