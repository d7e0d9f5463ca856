/*
 * Starts a Spring web app whose endpoints each raise one kind of failure so the tests can check
 * how the global handler turns it into a code and message. The failures are a request body that
 * fails validation, bound query parameters that fail validation, a custom exception built from
 * caller parameters or from an enum constant, and an unexpected runtime exception.
 */
package cn.zalnenex.example;

import cn.zalnenex.exception.CustomException;
import cn.zalnenex.tool.response.RespBeanEnum;
import lombok.Data;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 示例应用（宿主的一部分，不随 jar 发布）
 *  不在 cn.zalnenex.exception 包下，全局异常处理器只经自动配置加载
 */
@SpringBootApplication
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    // 请求体校验失败：MethodArgumentNotValidException
    @PostMapping("/form")
    public Form body(@Valid @RequestBody Form form) {
        return form;
    }

    // 查询参数校验失败：BindException
    @GetMapping("/form")
    public Form query(@Valid Form form) {
        return form;
    }

    // 自定义异常：调用方给出的错误码和错误信息
    @GetMapping("/custom")
    public void custom(Integer code, String message) {
        throw new CustomException(code, message);
    }

    // 自定义异常：来自 RespBeanEnum 常量
    @GetMapping("/custom/{constant}")
    public void customEnum(@PathVariable RespBeanEnum constant) {
        // Spring converts the path segment to the enum constant by name, so /custom/BIND_ERROR
        // throws with code 400 and its message.
        throw new CustomException(constant);
    }

    // 其他异常
    @GetMapping("/fail")
    public void fail() {
        // This message is internal; the tests expect clients to see a fixed text instead.
        throw new IllegalStateException("内部细节");
    }

    @Data
    public static class Form {
        @NotBlank(message = "name 不能为空")
        private String name;
    }
}
