package org.cocos2dx.lib;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Cocos2d-x JS bridge (org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge). The script
 * side is the map window: the functions the loaded game defines, by name. evalString runs one call
 * statement "window.name(arg, ...)" on them; callStaticMethod is the script's way back into Java
 * (jsb.reflection.callStaticMethod): a public static method by class path and name.
 */
public final class Cocos2dxJavascriptJavaBridge {
    /** A function of the game's script. */
    public interface ScriptFunction {
        void call(String[] args);
    }

    public static final Map<String, ScriptFunction> window = new ConcurrentHashMap<>();
    private static final Pattern CALL = Pattern.compile("\\s*window\\.(\\w+)\\((.*)\\)\\s*;?\\s*");

    private Cocos2dxJavascriptJavaBridge() {
    }

    /** Returns 1 when the statement ran, 0 when it is no call or names no function of the game. */
    public static int evalString(String script) {
        Matcher m = CALL.matcher(script);
        ScriptFunction function = m.matches() ? window.get(m.group(1)) : null;
        if (function == null) return 0;
        String args = m.group(2).trim();
        function.call(args.isEmpty() ? new String[0] : args.split("\\s*,\\s*"));
        return 1;
    }

    public static Object callStaticMethod(String className, String methodName, Object... args)
            throws ReflectiveOperationException {
        for (Method method : Class.forName(className.replace('/', '.')).getMethods()) {
            if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                    && method.getParameterCount() == args.length) {
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(className + "." + methodName);
    }
}
