#version 450

layout(binding = 0) uniform UBO {
    float BlendFactor;
};
layout(binding = 1) uniform sampler2D Sampler0; // this frame (scratch)
layout(binding = 2) uniform sampler2D Sampler1; // history

layout(location = 0) in vec2 texCoord;
layout(location = 0) out vec4 fragColor;

void main() {
    fragColor = mix(texture(Sampler0, texCoord), texture(Sampler1, texCoord), BlendFactor);
}
