/*
 * Sends requests through MockMvc to the example endpoints and asserts the JSON code and message
 * for each failure kind: body and query validation, custom exceptions from parameters or enum
 * constants, and other exceptions. A separate context runner, independent of the MockMvc context,
 * checks that the exception auto-configuration adds no handler when a GlobalExceptionHandler bean
 * already exists.
 */
package cn.zalnenex.example;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.zalnenex.exception.GlobalExceptionHandler;
import cn.zalnenex.exception.config.ExceptionAutoConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mvc;

    /**
     * Checks only the code and message fields of the JSON body, not the HTTP status.
     */
    private void expect(ResultActions result, int code, String message) throws Exception {
        result.andExpect(jsonPath("$.code").value(code)).andExpect(jsonPath("$.message").value(message));
    }

    @Test
    void blankBodyFieldGives400AndItsMessage() throws Exception {
        expect(mvc.perform(post("/form").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"\"}")),
                400, "name 不能为空");
    }

    @Test
    void blankQueryParameterGives400AndItsMessage() throws Exception {
        // An empty name parameter binds to an empty string, which @NotBlank rejects with the same
        // message as the body case.
        expect(mvc.perform(get("/form").param("name", "")), 400, "name 不能为空");
    }

    @Test
    void customExceptionGivesItsOwnCodeAndMessage() throws Exception {
        expect(mvc.perform(get("/custom").param("code", "403").param("message", "无权限")), 403, "无权限");
        expect(mvc.perform(get("/custom/BIND_ERROR")), 400, "参数校验失败");
    }

    @Test
    void otherExceptionGives500AndFixedText() throws Exception {
        // The exception's own text must not reach the client; only the fixed text is expected.
        expect(mvc.perform(get("/fail")), 500, "系统异常");
    }

    @Test
    void ownHandlerIsKeptAndNoSecondIsAdded() {
        // Only the bean registered as ownHandler may remain, so the auto-configuration must not
        // add a second handler when one exists.
        new ApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(ExceptionAutoConfiguration.class))
                .withBean("ownHandler", GlobalExceptionHandler.class)
                .run(context -> assertThat(context.getBeansOfType(GlobalExceptionHandler.class))
                        .containsOnlyKeys("ownHandler"));
    }
}
