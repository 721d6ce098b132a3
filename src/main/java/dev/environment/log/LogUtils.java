package dev.environment.log;

/**
 * Switch with log.
 *
 * 日志开关
 *
 */
public final class LogUtils {

    /**
     * One flag shared by the whole process. It is not volatile or synchronized.
     */
    private static boolean PRINT_LOG = true;

    private LogUtils() {}

    /**
     * If the value is {@code true} then stack traces are printed, otherwise there are no logs output.
     *
     * Default output logs.
     *
     * <p>
     * 如果值为 {@code true} 则输出异常堆栈，否则不输出日志
     *
     * <p>
     * 默认输出日志
     *
     * @return true | false
     *
     */
    public static boolean isPrintLog() {
        return PRINT_LOG;
    }

    /**
     * Prints the stack trace of the given error if logging is enabled.
     *
     * Automatically skip null objects.
     *
     * <p>
     * 如果开启日志则输出异常堆栈
     *
     * <p>
     * 自动跳过 {@code null} 对象
     *
     * @param e current error object
     *          <p>当前错误对象
     *
     */
    public static void printStackTrace(Throwable e) {
        // Null errors are skipped silently, and nothing is printed while the flag is off.
        if (PRINT_LOG && e != null) e.printStackTrace();
    }

    /**
     * If the value is {@code true} then stack traces are printed, otherwise there are no logs output.
     *
     * <p>
     * 如果值为 {@code true} 则输出异常堆栈，否则不输出日志
     *
     * <p>
     * 配置 {@code false} 以关闭日志输出
     *
     */
    public static void setPrintLog(boolean printLog) {
        // Applies globally to every later printStackTrace call.
        PRINT_LOG = printLog;
    }

}
