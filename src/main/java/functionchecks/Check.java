/*
 * Tests a function descriptor against one rule and supplies the message to show when the rule
 * fails.
 */
package functionchecks;

import descriptors.FunctionDescriptor;

/** A rule that a function must meet, with the description shown when it does not. */
public interface Check {
    boolean check(FunctionDescriptor functionDescriptor);

    String getDescription();
}
