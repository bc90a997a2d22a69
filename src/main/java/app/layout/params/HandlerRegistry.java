/*
 * Holds five shared attribute handlers, built once when the class loads and gathered into one list
 * in a fixed order.
 */
package app.layout.params;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HandlerRegistry {
    public static final AttributeHandler paddingHandler = new MarginAttributeHandler();
    public static final AttributeHandler gravityHandler = new LinearLayoutAttributeHandler();
    public static final AttributeHandler positionHandler = new FrameLayoutAttributeHandler();
    public static final ConstraintLayoutAttributeHandler marginHandler = new ConstraintLayoutAttributeHandler();
    public static final AttributeHandler sizeHandler = new SizeAttributeHandler();
    /**
     * Set only by the static block below, to an ArrayList that callers can still modify.
     */
    public static List<AttributeHandler> handlers;

    static {
        // The list keeps this array's order: size, then the margin handler stored as
        // paddingHandler, then frame position, linear gravity and constraint handlers.
        AttributeHandler[] all = {sizeHandler, paddingHandler, positionHandler, gravityHandler,
                marginHandler};
        ArrayList<AttributeHandler> list = new ArrayList<>(5);
        Collections.addAll(list, all);
        handlers = list;
    }
}
