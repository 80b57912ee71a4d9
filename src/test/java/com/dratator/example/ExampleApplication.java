/*
 * Sample web app for the tenant and aspect features. It writes and reads a note table through one
 * JdbcTemplate, whose DataSource routes each request to its tenant's database, and it adds a ping
 * endpoint marked @PassAdapter.
 */
package com.dratator.example;

import com.dratator.tenant.CurrentTenant;
import com.dratator.tenant.EnableDynamicDS;
import com.dratator.tools.annotation.CurrentUser;
import com.dratator.tools.annotation.LogAdapter;
import com.dratator.tools.annotation.PassAdapter;
import com.dratator.tools.annotation.ValidateAdapter;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@EnableDynamicDS
@SpringBootApplication
@RestController
public class ExampleApplication {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @LogAdapter(description = "add note")
    @PostMapping("/notes")
    public int add(@CurrentUser CurrentTenant user, @ValidateAdapter String content) {
        return jdbcTemplate.update("INSERT INTO note VALUES (?, ?)", user.getUserId(), content);
    }

    @GetMapping("/notes")
    public List<Map<String, Object>> list() {
        // Returns rows only from the database picked for the request's tenant.
        return jdbcTemplate.queryForList("SELECT * FROM note");
    }

    @PassAdapter
    @GetMapping("/ping")
    public String ping() {
        return "pong";
    }
}
