/*
 * Drives the example app through MockMvc with tenant and Authorization headers. It checks that
 * tenants write to separate databases, that bad or unauthenticated requests are refused, and that
 * a blank note is rejected, logged and leaves no thread state behind.
 */
package com.dratator.example;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.dratator.tenant.*;
import com.dratator.tools.constant.Constant;
import com.dratator.tools.tools.JWTUtil;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.*;
import org.springframework.test.web.servlet.*;

@SpringBootTest
@AutoConfigureMockMvc
@ExtendWith(OutputCaptureExtension.class)
class ExampleApplicationTest {

    // {"userId":"u1"}
    private static final String TOKEN = "eyJhbGciOiJub25lIn0.eyJ1c2VySWQiOiJ1MSJ9.";

    @Autowired
    private MockMvc mvc;

    /**
     * Posts one note for a tenant, always with TOKEN, so the stored user id is the one that token
     * carries.
     */
    private ResultActions add(String tenant, String content) throws Exception {
        return mvc.perform(post("/notes").param("content", content).header("tenantName", tenant).header("Authorization", TOKEN));
    }

    private String notes(String tenant, String token) throws Exception {
        return mvc.perform(get("/notes").header("tenantName", tenant).header("Authorization", token))
                .andReturn().getResponse().getContentAsString();
    }

    @Test
    void tenantsUseTheirOwnDatabasesAsTokensUser() throws Exception {
        add("a", "a-note");
        add("b", "b-note");
        assertEquals("[{\"USER_ID\":\"u1\",\"CONTENT\":\"a-note\"}]", notes("a", TOKEN));
        assertTrue(notes("b", TOKEN).contains("b-note"));
        // The same tenant with Constant.MASTERY in place of TOKEN sees an empty list.
        assertEquals("[]", notes("a", Constant.MASTERY));
        assertNull(JWTUtil.getUserId("not-a-jwt"));
    }

    @Test
    void badRequestsAreRefused() throws Exception {
        // An Upgrade connection header must give 404 even with a valid token.
        mvc.perform(get("/notes").header("Authorization", TOKEN).header("connection", "Upgrade")).andExpect(status().isNotFound());
        // Tenant c has no dynamic.datasource entry, so the request is refused with 401.
        add("c", "x").andExpect(status().isUnauthorized());
        // Without an Authorization header the request is refused.
        mvc.perform(get("/notes").header("tenantName", "a")).andExpect(status().isUnauthorized());
        mvc.perform(get("/ping")).andExpect(status().isOk());
    }

    @Test
    void blankNoteIsRefusedAndLogged(CapturedOutput output) throws Exception {
        add("a", " ").andExpect(status().isBadRequest()).andExpect(status().reason(containsString("content")));
        // MockMvc serves the request on the test thread, so these nulls show that both
        // thread-locals were cleared after the refused request.
        assertNull(TenantHolder.getTenant());
        assertNull(ApplicationContext.getInstance().getCurrent());
        assertTrue(output.getOut().contains("add note"));
        // No row with blank content reached tenant a's database.
        assertFalse(notes("a", TOKEN).contains("\" \""));
    }
}
