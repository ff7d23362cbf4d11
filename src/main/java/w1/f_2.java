package w1;

import s1.x_2;

/**
 * A query: its SQL text and the arguments that it binds to the compiled program.
 */
public interface f_2 {
    String e();

    void p(x_2 program);
}
