/*
 * Spring calls these handlers for exceptions thrown from controllers, logs each one with its stack
 * trace, and turns it into a failed ResultWrapper. Validation and binding errors return code 400
 * with only the first error's default message. CustomException keeps its own code and message. Any
 * other exception gets code 500 and a fixed text, so its real message is only logged.
 */
package cn.zalnenex.exception;

import cn.zalnenex.tool.response.ResultWrapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.BindException;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 全局异常处理器
 * 作用：将程序中的所有在运行过程中出现的异常进行捕获，统一处理
 */
@RestControllerAdvice
public class GlobalExceptionHandler
{

    // 创建 slf4j 的日志对象
    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    // 处理参数校验异常
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public ResultWrapper<Object> handleMethodArgumentNotValidException(MethodArgumentNotValidException e)
    {
        // 获取第一个错误信息
        String error = e.getAllErrors().get(0).getDefaultMessage();
        // 使用 slf4j 打印日志
        log.error("参数校验失败: {} | 异常详情: ", error, e);
        // get(0) assumes at least one error exists; when several fields fail, only the first
        // message reaches the client.
        return ResultWrapper.fail(400, error); // 400 Bad Request
    }

    // 处理参数绑定异常
    @ExceptionHandler(BindException.class)
    public ResultWrapper<Object> handleBindException(BindException e)
    {
        // 获取第一个错误信息
        String error = e.getAllErrors().get(0).getDefaultMessage();
        // 使用 slf4j 打印日志
        log.error("参数绑定失败: {} | 异常详情: ", error, e);
        return ResultWrapper.fail(400, error); // 400 Bad Request
    }

    // 处理自定义异常
    @ExceptionHandler(CustomException.class)
    public ResultWrapper<Object> handleCustomException(CustomException e)
    {
        // 使用 slf4j 打印日志
        log.error("自定义异常: {} | 错误码: {} | 异常详情: ", e.getErrorMessage(), e.getErrorCode(), e);
        return ResultWrapper.fail(e.getErrorCode(), e.getErrorMessage()); // 自定义错误码和错误信息
    }

    // 处理所有系统异常
    @ExceptionHandler(Exception.class)
    public ResultWrapper<Object> handleException(Exception e)
    {
        // 使用 slf4j 打印日志
        log.error("系统异常: {} | 异常详情: ", e.getMessage(), e);
        // Spring picks the closest matching handler, so this one only receives exceptions the
        // handlers above do not match, such as a NullPointerException thrown in a controller.
        return ResultWrapper.fail(500, "系统异常"); // 500 Internal Server Error
    }
}
