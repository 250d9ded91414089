// Stand-in for Minecraft's shader loader: builds post chains from the post effect files in the resources,
// whose ids are written out in full (namespace:path).
package net.minecraft;

import com.google.gson.*;
import java.util.*;
import net.fabricmc.loader.launch.Launcher;

public class class_10151 {
    private final Map<class_2960, class_279> chains = new HashMap<>();

    /** Null where there is no such post effect. */
    public class_279 method_62941(class_2960 id, Set<class_2960> externalTargets) { return chains.computeIfAbsent(id, this::load); }

    private class_279 load(class_2960 id) {
        JsonObject effect = json(id + ":post_effect/");
        if (effect == null) return null;
        List<class_283> passes = new ArrayList<>();
        for (JsonElement e : effect.getAsJsonArray("passes")) {
            JsonObject pass = e.getAsJsonObject();
            String program = pass.get("program").getAsString();
            // the game's own programs are not shipped with the stand-in: they have no uniforms here
            JsonObject def = json(program + ":shaders/");
            List<String> uniforms = new ArrayList<>(), inputs = new ArrayList<>();
            if (def != null) def.getAsJsonArray("uniforms").forEach(u -> uniforms.add(u.getAsJsonObject().get("name").getAsString()));
            pass.getAsJsonArray("inputs").forEach(i -> inputs.add(i.getAsJsonObject().get("target").getAsString()));
            passes.add(new class_283(program, new class_5944(uniforms), inputs, pass.get("output").getAsString()));
        }
        return new class_279(List.copyOf(effect.getAsJsonObject("targets").keySet()), passes);
    }

    /** "namespace:path:folder/" is assets/namespace/folder/path.json. */
    private static JsonObject json(String id) {
        String[] p = id.split(":");
        return Launcher.json("assets/" + p[0] + "/" + p[2] + p[1] + ".json");
    }
}
